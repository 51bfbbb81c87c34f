// Stand-in for the conversion web service the app uploads XPS files to.
// POST /convert takes a multipart/form-data upload (file part "file"), converts the
// XPS to PDF (text only, Helvetica) and answers {"pdfs":"http://host/files/<id>.pdf"};
// GET /files/<id>.pdf serves the result. Listens on 127.0.0.1 only.
package convertserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class ConvertServer {

    private static final Map<String, byte[]> PDFS = new ConcurrentHashMap<>();

    private ConvertServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = start(port);
        System.out.println("convert-server listening on http://127.0.0.1:"
                + server.getAddress().getPort() + "/convert");
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port) and returns it. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ex -> {
            try (ex) {
                handle(ex, server.getAddress().getPort());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange ex, int port) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        if (path.equals("/convert")) {
            if (!method.equals("POST")) {
                send(ex, 405, "text/plain", "method not allowed\n");
                return;
            }
            convert(ex, port);
        } else if (path.startsWith("/files/") && path.endsWith(".pdf")) {
            if (!method.equals("GET")) {
                send(ex, 405, "text/plain", "method not allowed\n");
                return;
            }
            String id = path.substring("/files/".length(), path.length() - ".pdf".length());
            byte[] pdf = PDFS.get(id);
            if (pdf == null) {
                send(ex, 404, "text/plain", "not found\n");
            } else {
                send(ex, 200, "application/pdf", pdf);
            }
        } else {
            send(ex, 404, "text/plain", "not found\n");
        }
    }

    private static void convert(HttpExchange ex, int port) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] xps = filePart(ex.getRequestHeaders().getFirst("Content-Type"), body);
        if (xps == null) {
            send(ex, 422, "text/plain", "no multipart file part named \"file\"\n");
            return;
        }
        byte[] pdf;
        try {
            pdf = xpsToPdf(xps);
        } catch (Exception e) {
            send(ex, 422, "text/plain", "not an XPS document: " + e.getMessage() + "\n");
            return;
        }
        String id = UUID.randomUUID().toString();
        PDFS.put(id, pdf);
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isBlank()) {
            host = "127.0.0.1:" + port;
        }
        send(ex, 200, "application/json",
                "{\"pdfs\":\"http://" + host + "/files/" + id + ".pdf\"}");
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type + (type.startsWith("text/") ? "; charset=utf-8" : ""),
                text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    // ---- multipart/form-data ----

    /** Returns the bytes of the part named "file", or null. */
    static byte[] filePart(String contentType, byte[] body) {
        if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            return null;
        }
        String boundary = null;
        for (String param : contentType.split(";")) {
            param = param.trim();
            if (param.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = param.substring("boundary=".length());
                if (boundary.length() >= 2 && boundary.startsWith("\"") && boundary.endsWith("\"")) {
                    boundary = boundary.substring(1, boundary.length() - 1);
                }
            }
        }
        if (boundary == null || boundary.isEmpty()) {
            return null;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlfDelim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int partStart = pos + delim.length;
            if (partStart + 2 <= body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                return null; // closing delimiter
            }
            int headersEnd = indexOf(body, headerEnd, partStart);
            if (headersEnd < 0) {
                return null;
            }
            int next = indexOf(body, crlfDelim, headersEnd + headerEnd.length);
            if (next < 0) {
                return null;
            }
            String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
            if (isFilePart(headers)) {
                int dataStart = headersEnd + headerEnd.length;
                byte[] data = new byte[next - dataStart];
                System.arraycopy(body, dataStart, data, 0, data.length);
                return data;
            }
            pos = next + 2;
        }
        return null;
    }

    private static boolean isFilePart(String headers) {
        for (String line : headers.split("\r\n")) {
            if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                for (String param : line.split(";")) {
                    param = param.trim();
                    if (param.equals("name=\"file\"") || param.equals("name=file")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- XPS -> PDF ----

    static byte[] xpsToPdf(byte[] xps) throws Exception {
        Map<String, byte[]> parts = unzip(xps);
        if (parts.isEmpty()) {
            throw new IllegalArgumentException("not a zip package");
        }
        List<String> pages = fixedPages(parts);
        if (pages.isEmpty()) {
            throw new IllegalArgumentException("no FixedPage found");
        }
        PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
        try (PDDocument pdf = new PDDocument()) {
            for (String pagePath : pages) {
                Element fixedPage = parse(parts, pagePath).getDocumentElement();
                float width = number(fixedPage, "Width", 816) * 72f / 96f;
                float height = number(fixedPage, "Height", 1056) * 72f / 96f;
                PDPage page = new PDPage(new PDRectangle(width, height));
                pdf.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(pdf, page)) {
                    NodeList glyphs = fixedPage.getElementsByTagNameNS("*", "Glyphs");
                    for (int i = 0; i < glyphs.getLength(); i++) {
                        Element g = (Element) glyphs.item(i);
                        String text = g.getAttribute("UnicodeString");
                        if (text.startsWith("{}")) {
                            text = text.substring(2);
                        }
                        text = encodable(font, text);
                        if (text.isEmpty()) {
                            continue;
                        }
                        float size = number(g, "FontRenderingEmSize", 12) * 72f / 96f;
                        float x = number(g, "OriginX", 0) * 72f / 96f;
                        float y = height - number(g, "OriginY", 0) * 72f / 96f;
                        cs.beginText();
                        cs.setFont(font, size);
                        cs.newLineAtOffset(x, y);
                        cs.showText(text);
                        cs.endText();
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            pdf.save(out);
            return out.toByteArray();
        }
    }

    /** Part paths of the FixedPages in document order. */
    private static List<String> fixedPages(Map<String, byte[]> parts) throws Exception {
        List<String> pages = new ArrayList<>();
        if (!parts.containsKey("/_rels/.rels")) {
            return pages;
        }
        for (Element rel : elements(parse(parts, "/_rels/.rels"), "Relationship")) {
            if (!rel.getAttribute("Type").toLowerCase(Locale.ROOT).endsWith("/fixedrepresentation")) {
                continue;
            }
            String seqPath = resolve("/", rel.getAttribute("Target"));
            for (Element docRef : elements(parse(parts, seqPath), "DocumentReference")) {
                String docPath = resolve(seqPath, docRef.getAttribute("Source"));
                for (Element pageContent : elements(parse(parts, docPath), "PageContent")) {
                    pages.add(resolve(docPath, pageContent.getAttribute("Source")));
                }
            }
            break;
        }
        return pages;
    }

    /** Zip entries keyed by lower-case absolute part name ("/a/b.xml"). */
    private static Map<String, byte[]> unzip(byte[] data) throws IOException {
        Map<String, byte[]> parts = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (!entry.isDirectory()) {
                    parts.put(("/" + entry.getName()).toLowerCase(Locale.ROOT), zip.readAllBytes());
                }
            }
        }
        return parts;
    }

    /** Resolves a part reference against the folder of the referencing part. */
    private static String resolve(String fromPart, String ref) {
        int hash = ref.indexOf('#');
        if (hash >= 0) {
            ref = ref.substring(0, hash);
        }
        String joined = ref.startsWith("/") ? ref
                : fromPart.substring(0, fromPart.lastIndexOf('/') + 1) + ref;
        Deque<String> segs = new ArrayDeque<>();
        for (String s : joined.split("/")) {
            if (s.isEmpty() || s.equals(".")) {
                continue;
            }
            if (s.equals("..")) {
                segs.pollLast();
            } else {
                segs.addLast(s);
            }
        }
        return "/" + String.join("/", segs);
    }

    private static Document parse(Map<String, byte[]> parts, String path) throws Exception {
        byte[] data = parts.get(path.toLowerCase(Locale.ROOT));
        if (data == null) {
            throw new IllegalArgumentException("missing part " + path);
        }
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        DocumentBuilder b = f.newDocumentBuilder();
        b.setErrorHandler(null);
        return b.parse(new ByteArrayInputStream(data));
    }

    private static List<Element> elements(Document doc, String localName) {
        NodeList nodes = doc.getElementsByTagNameNS("*", localName);
        List<Element> list = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            list.add((Element) nodes.item(i));
        }
        return list;
    }

    private static float number(Element e, String attr, float fallback) {
        String v = e.getAttribute(attr).trim();
        if (v.isEmpty()) {
            return fallback;
        }
        try {
            return Float.parseFloat(v);
        } catch (NumberFormatException nfe) {
            return fallback;
        }
    }

    /** Replaces characters Helvetica (WinAnsi) cannot encode with '?'. */
    private static String encodable(PDType1Font font, String text) {
        StringBuilder sb = new StringBuilder();
        text.codePoints().forEach(cp -> {
            String ch = new String(Character.toChars(cp));
            try {
                font.encode(ch);
                sb.append(ch);
            } catch (IOException | IllegalArgumentException e) {
                sb.append('?');
            }
        });
        return sb.toString();
    }
}
