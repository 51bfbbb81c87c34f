// Stand-in for the download library's (obfuscated v1.a) executor supplier singleton.
package v1;

public class a_2 {
    private static volatile a_2 instance;

    public final b_2 a = new b_2();

    private a_2() {
    }

    public static a_2 a() {
        if (instance == null) {
            synchronized (a_2.class) {
                if (instance == null) {
                    instance = new a_2();
                }
            }
        }
        return instance;
    }
}
