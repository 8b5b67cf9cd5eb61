// Stand-in for the platform's HTTP server (stubs/server): not the platform's code.
package stub;

import org.json.JSONObject;

/** One endpoint of the stub server: answers a request with one JSON object. */
public interface Handler {
	JSONObject handle(Request r) throws Exception;
}
