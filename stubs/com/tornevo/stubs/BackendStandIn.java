/*
 * Stands in for the app's backend (the HTTP API that app.network.ApiClient's Retrofit service and
 * the app's other API clients call). It runs okhttp's MockWebServer on 127.0.0.1 and answers from
 * JSON files that the run or test writes into a folder; it holds no data of its own.
 *
 * Mapping: a request for path P (query string ignored, any method) is answered with status 200
 * and the content of the file <folder>/P.json, e.g. GET /get/courselist?start=-1 is answered from
 * <folder>/get/courselist.json. Where there is no such file the answer is 404 with an empty body.
 * A file <folder>/P.code beside it, holding a number, answers with that HTTP status instead of 200
 * (a server refusing a request, e.g. 400).
 * Every request is kept (method, path with query, body as text) for the test to read.
 *
 * The app reaches it once the "API_BASE_URL" app preference holds baseUrl().
 */
package com.tornevo.stubs;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class BackendStandIn implements Closeable {

    /** One request as the stand-in received it. */
    public static final class Request {
        public final String method;
        /** Path with its query string, e.g. "/get/courselist?start=-1". */
        public final String path;
        /** Body as UTF-8 text; "" when there is none. */
        public final String body;

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (body.isEmpty() ? "" : " " + body);
        }
    }

    private final File folder;
    private final MockWebServer server = new MockWebServer();
    private final List<Request> requests = new ArrayList<>();

    public BackendStandIn(File folder) {
        this.folder = folder;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /** Starts the server on 127.0.0.1 and returns its base URL, ending in "/". */
    public String start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return baseUrl();
    }

    public String baseUrl() {
        return server.url("/").toString();
    }

    /** The requests received so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    private MockResponse answer(RecordedRequest request) {
        synchronized (requests) {
            requests.add(new Request(request.getMethod(), request.getPath(), request.getBody().readUtf8()));
        }
        String path = String.join("/", request.getRequestUrl().pathSegments());
        File file = new File(folder, path + ".json");
        if (!file.isFile()) {
            return new MockResponse().setResponseCode(404);
        }
        try {
            String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            File code = new File(folder, path + ".code");
            int status = code.isFile() ? Integer.parseInt(new String(Files.readAllBytes(code.toPath()), StandardCharsets.UTF_8).trim()) : 200;
            return new MockResponse().setResponseCode(status)
                    .setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(json);
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
    }
}
