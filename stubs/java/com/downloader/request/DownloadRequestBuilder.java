// Stand-in for the download library's (obfuscated z1.d) request builder: url, target folder and file name.
package z1;

public class d {
    public final String a;
    public final String b;
    public final String c;

    public d(String url, String dirPath, String fileName) {
        this.a = url;
        this.b = dirPath;
        this.c = fileName;
    }
}
