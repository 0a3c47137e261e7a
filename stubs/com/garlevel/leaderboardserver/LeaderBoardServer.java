// Stand-in for the leaderboard web service the game's LeaderBoard talks to, not the real server.
// Answers the two SOAP 1.1 calls on loopback, keeps each player's best score in memory while it
// runs and gives them back best first. Start: java -cp target/classes
// com.garlevel.leaderboardserver.LeaderBoardServer [port] (default 8765).
package com.garlevel.leaderboardserver;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class LeaderBoardServer {
    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String NS = "http://garlevel.com/leaderboard/";

    private final Map<String, Integer> best = new HashMap<>();
    private final HttpServer server;

    /** Listens on 127.0.0.1:port (0 picks a free port) at any path. */
    public LeaderBoardServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Keeps the higher of the player's stored score and this one; gives the player's rank. */
    public synchronized int submit(String name, int score) {
        best.merge(name, score, Math::max);
        return board().indexOf(name) + 1;
    }

    /** Player names, best score first (ties by name). */
    private synchronized List<String> board() {
        List<String> names = new ArrayList<>(best.keySet());
        names.sort((a, b) -> best.get(a).equals(best.get(b)) ? a.compareTo(b) : best.get(b) - best.get(a));
        return names;
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String result;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Node body = f.newDocumentBuilder().parse(new ByteArrayInputStream(ex.getRequestBody().readAllBytes()))
                    .getElementsByTagNameNS(SOAP_NS, "Body").item(0);
            Node call = body.getFirstChild();
            while (call.getNodeType() != Node.ELEMENT_NODE) {
                call = call.getNextSibling();
            }
            String method = call.getLocalName();
            if (method.equals("SubmitScore")) {
                int rank = submit(param(call, "playerName"), Integer.parseInt(param(call, "score")));
                result = "<SubmitScoreResult>" + rank + "</SubmitScoreResult>";
            } else if (method.equals("GetLeaderBoard")) {
                StringBuilder sb = new StringBuilder();
                synchronized (this) {
                    List<String> names = board();
                    for (int i = 0; i < names.size(); i++) {
                        sb.append("<Entry><Rank>").append(i + 1).append("</Rank><Name>").append(escape(names.get(i)))
                                .append("</Name><Score>").append(best.get(names.get(i))).append("</Score></Entry>");
                    }
                }
                result = "<GetLeaderBoardResult>" + sb + "</GetLeaderBoardResult>";
            } else {
                throw new IllegalArgumentException("Unknown method " + method);
            }
            result = "<" + method + "Response xmlns=\"" + NS + "\">" + result + "</" + method + "Response>";
        } catch (Exception e) {
            code = 500;
            result = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(String.valueOf(e))
                    + "</faultstring></soap:Fault>";
        }
        byte[] out = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS
                + "\"><soap:Body>" + result + "</soap:Body></soap:Envelope>").getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String param(Node call, String name) {
        return ((Element) call).getElementsByTagNameNS("*", name).item(0).getTextContent().trim();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    public static void main(String[] args) throws IOException {
        LeaderBoardServer s = new LeaderBoardServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Leaderboard server stand-in on http://127.0.0.1:" + s.getPort() + "/leaderboard");
    }
}
