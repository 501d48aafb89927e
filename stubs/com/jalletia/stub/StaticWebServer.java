// Stand-in for the web sites the app reads: a small static web server for tests. It serves
// <root>/<host>/<path> by the request's Host header and path ("index.html" for a path ending in
// "/"; a file named <path>?<query> wins over <path> when the request has that query). The JVM
// setting -Djdk.net.hosts.file=src/test/resources/hosts maps the sites' names to 127.0.0.1, so
// the code keeps its URLs.
package com.jalletia.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class StaticWebServer
{
	private final File root;
	private final HttpServer server;

	/** Serves the files under root on the loopback address at port (80 for the sites' URLs). */
	public StaticWebServer(File root, int port) throws IOException
	{
		this.root = root;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::serve);
		server.start();
	}

	public static StaticWebServer start(File root) throws IOException
	{
		return new StaticWebServer(root, 80);
	}

	public void stop()
	{
		server.stop(0);
	}

	private File file(String host, String path, String query)
	{
		String name = path.isEmpty() || path.endsWith("/") ? path + "index.html" : path;
		File f = new File(new File(root, host.toLowerCase()), name);
		File withQuery = new File(f.getPath() + "?" + query);
		return query != null && withQuery.isFile() ? withQuery : f;
	}

	/** Writes the page for url (with its query, if any). */
	public void put(String url, byte[] body) throws IOException
	{
		URI uri = URI.create(url);
		File f = file(uri.getHost(), uri.getPath(), null);
		if (uri.getRawQuery() != null)
		{
			f = new File(f.getPath() + "?" + uri.getRawQuery());
		}
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), body);
	}

	public void put(String url, String html) throws IOException
	{
		put(url, html.getBytes(StandardCharsets.UTF_8));
	}

	private void serve(HttpExchange exchange) throws IOException
	{
		String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
		URI uri = exchange.getRequestURI();
		File f = file(host, uri.getPath(), uri.getRawQuery());
		if (!f.isFile())
		{
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		String type = URLConnection.guessContentTypeFromName(f.getName().replaceFirst("\\?.*", ""));
		exchange.getResponseHeaders().set("Content-Type", type == null ? "text/html" : type);
		byte[] body = Files.readAllBytes(f.toPath());
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}
}
