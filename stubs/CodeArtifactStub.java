/*
 * Stand-in for AWS CodeArtifact's GetAuthorizationToken, not AWS itself: it answers
 * POST /v1/authorization-token?domain=...&domain-owner=... on 127.0.0.1, as the AWS SDK sends it,
 * and issues a new random token to the one access key id that it was started with.
 *
 *     java stubs/CodeArtifactStub.java <port> <domain> <domain-owner> <access-key-id>
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CodeArtifactStub {
    private static final Pattern CREDENTIAL = Pattern.compile("Credential=([^/,]+)/");

    final Set<String> issued = ConcurrentHashMap.newKeySet();
    final HttpServer server;
    private final String domain;
    private final String domainOwner;
    private final String accessKeyId;

    CodeArtifactStub(int port, String domain, String domainOwner, String accessKeyId) throws IOException {
        this.domain = domain;
        this.domainOwner = domainOwner;
        this.accessKeyId = accessKeyId;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v1/authorization-token", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        CodeArtifactStub stub = new CodeArtifactStub(Integer.parseInt(args[0]), args[1], args[2], args[3]);
        System.out.println("CodeArtifact stand-in on http://127.0.0.1:" + stub.server.getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        Matcher credential = CREDENTIAL.matcher(authorization == null ? "" : authorization);
        // Only the access key id in the Authorization header's Credential scope is compared; the
        // SigV4 signature, and so the secret key, is never verified, unlike CodeArtifact, which
        // rejects a request whose signature does not match.
        if (!credential.find() || !credential.group(1).equals(accessKeyId)) {
            reply(exchange, 403, "AccessDeniedException", "{\"message\": \"access key is not authorized for this domain\"}");
        } else if (!domain.equals(query.get("domain")) || !domainOwner.equals(query.get("domain-owner"))) {
            reply(exchange, 404, "ResourceNotFoundException", "{\"message\": \"domain not found\"}");
        } else {
            String token = UUID.randomUUID().toString();
            issued.add(token);
            System.out.println("issued token " + token + " to " + accessKeyId);
            long expiration = System.currentTimeMillis() / 1000 + 12 * 60 * 60;
            reply(exchange, 200, null, "{\"authorizationToken\": \"" + token + "\", \"expiration\": " + expiration + "}");
        }
    }

    private static void reply(HttpExchange exchange, int status, String errorType, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        if (errorType != null) {
            exchange.getResponseHeaders().set("x-amzn-ErrorType", errorType);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
