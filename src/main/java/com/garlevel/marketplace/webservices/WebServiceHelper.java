package com.garlevel.marketplace.webservices;

import java.io.ByteArrayOutputStream;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HttpContext;

/**
 * This class is responsible for give information about how keep the connection
 * & get handler of client. It provides methods to get the client, invoke
 * the web service to send the request to web service, and stop a request.
 * 
 */

public class WebServiceHelper {

	/**
	 * Milliseconds. Opening a connection may take 3 s, and the socket may wait 50 s without data
	 * while reading.
	 */
	private static final int TIMEOUT = 3000;
	private static final int SO_TIMEOUT = 50000;

	private static final int DEFAULT_HTTP_PORT = 80;
	private static final int DEFAULT_HTTPS_PORT = 443;

	/**
	 * This method is responsible for set the connection parameters by defult
	 * value and return DefaultHttpClient handler.
	 * 
	 * @return the configured client
	 */
	public static DefaultHttpClient getClient() {
		HttpParams httpParameters = new BasicHttpParams();
		HttpProtocolParams.setVersion(httpParameters, HttpVersion.HTTP_1_1);

		HttpProtocolParams.setContentCharset(httpParameters, "utf-8");
		HttpConnectionParams.setConnectionTimeout(httpParameters, TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParameters, SO_TIMEOUT);
		// The body is sent at once, without an Expect: 100-continue header and a wait for the
		// server's go-ahead.
		httpParameters
				.setBooleanParameter("http.protocol.expect-continue", false);

		SchemeRegistry registry = new SchemeRegistry();
		SocketFactory sf = PlainSocketFactory.getSocketFactory();

		Scheme httpScheme = new Scheme("http", sf, DEFAULT_HTTP_PORT);
		registry.register(httpScheme);
		SSLSocketFactory ssl = SSLSocketFactory.getSocketFactory();

		Scheme httpsScheme = new Scheme("https", ssl, DEFAULT_HTTPS_PORT);
		registry.register(httpsScheme);
		ClientConnectionManager cm = new ThreadSafeClientConnManager(
				httpParameters, registry);
		DefaultHttpClient client = new DefaultHttpClient(cm, httpParameters);
		return client;
	}

	/*
	 * FOR STOPPING THE REQUEST IF WE WANT TO STOP THE CONNECTION BEFORE
	 * GETTING THE RESPONCE THEN WE NEED TO PUT Request OBJECT
	 */
	private static HttpPost httpPost;

	/**
	 * Synchronized on the class, so one call at a time owns the shared httpPost. stop() is not
	 * synchronized and can abort it from another thread.
	 */
	public synchronized static byte[] invokeSoap(String methodLink,
			String xmlData, String webServiceUrl, HttpClient httpclient,
			HttpContext localContext) throws Exception {
		boolean validResponce = false;
		try {
			StringEntity se = new StringEntity(xmlData, "UTF-8");
			httpPost = new HttpPost();
			// The multi-argument URI constructor percent-encodes illegal characters such as spaces
			// before it parses the whole URL.
			URI uri = new URI(null, webServiceUrl, null);
			httpPost.setURI(uri);
			httpPost.setHeader("Content-Type", "text/xml; charset=utf-8");
			// SOAP 1.1 expects the action value in double quotes.
			httpPost.setHeader("SOAPAction", "\"" + methodLink + "\"");
			httpPost.setEntity(se);
			HttpResponse responce = httpclient.execute(httpPost, localContext);
			int statusCode = responce.getStatusLine().getStatusCode();
			if (statusCode == 200) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				responce.getEntity().writeTo(baos);
				byte[] soapResult = baos.toByteArray();
				return soapResult;
			} else {
				// Marks this exception so the catch rethrows it with its status code. Any other
				// failure becomes a generic connection error.
				validResponce = true;
				throw new Exception("Not Valid responce, code is: "
						+ statusCode);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (validResponce) {
				throw e;
			} else {
				throw new Exception("Error while connecting server.");
			}
		} finally {
			// Runs after the body is copied into the returned array, and abort frees the
			// connection. Failures here are swallowed so they cannot replace the result or the
			// exception.
			try {
				httpPost.abort();
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * THIS METHOD IS USED TO STOP THE request from server if we want to stop
	 * connection for any functionality
	 */
	public static void stop() {
		try {
			if (httpPost != null) {
				httpPost.abort();
				httpPost = null;
			}
		} catch (Exception e) {

		}
	}
}
