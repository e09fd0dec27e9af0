/*
 * An in-memory imitation of the file-sharing service's REST API for tests. handle turns each
 * request into a status and a body, and route picks the answer from the path segments after
 * /api/v1. State comes from addFolder, addFile, addMember, addGroup and share, and from the share
 * and link calls that requests make. Unlike the real service, it has a single signed-in user and
 * organization, and its plan is fixed until setPlan changes it.
 */
package driveserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the file-sharing (WorkDrive) REST server, which cannot be had here: a small working
 * replacement that keeps files, folders, organization members and groups, permissions (shares) and
 * external share links in memory and answers the /api/v1 calls of the kit's repositories
 * (app/files), of its server connector and of its start (the signed-in user, their organization
 * with its licence, and their private space) on 127.0.0.1. The organization is on the unpaid plan,
 * which allows no external links; only a test's own call to setPlan may choose another plan.
 */
public final class DriveServer {

	public static final String UNPAID_PLAN = "free";
	private static final String ORGANIZATION = "org1";
	/** The signed-in user, the one user of this server: the files' owner, who makes every share. */
	private static final String USER_NAME = "Admin";

	private final Map<String, JSONObject> files = new LinkedHashMap<>();
	private final Map<String, String> members = new LinkedHashMap<>();
	private final Map<String, JSONObject> groups = new LinkedHashMap<>();
	private final Map<String, JSONObject> permissions = new LinkedHashMap<>();
	private final Map<String, JSONObject> links = new LinkedHashMap<>();
	private final AtomicInteger ids = new AtomicInteger(1000);
	private String plan = UNPAID_PLAN;
	private HttpServer server;

	/**
	 * Starts the server on 127.0.0.1 at the given port (0 picks a free one) and returns its base
	 * URL, e.g. http://127.0.0.1:8080.
	 */
	public synchronized String start(int port) throws IOException {
		// It binds only to the loopback address and answers plain HTTP, whereas the real service
		// is reached over HTTPS.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public synchronized void stop() {
		if (server != null) server.stop(0);
		server = null;
	}

	/** For tests only: the organization's plan; anything but the unpaid plan allows links. */
	public synchronized void setPlan(String plan) {
		this.plan = plan;
	}

	public synchronized void addFolder(String id, String name, String parentId) {
		files.put(id, file(id, name, parentId, true));
	}

	public synchronized void addFile(String id, String name, String parentId) {
		files.put(id, file(id, name, parentId, false));
	}

	public synchronized void addMember(String email, String displayName) {
		members.put(email, displayName);
	}

	public synchronized void addGroup(String id, String name) throws JSONException {
		groups.put(id, new JSONObject().put("name", name));
	}

	/** Shares a file with a member of the organization, as the share call does. */
	public synchronized void share(String resourceId, String email, int roleId) throws JSONException {
		share(new JSONObject().put("attributes", new JSONObject().put("resource_id", resourceId).put("email_id", email)
				.put("shared_type", "personal").put("role_id", String.valueOf(roleId))));
	}

	public synchronized Map<String, JSONObject> permissions() {
		return new LinkedHashMap<>(permissions);
	}

	private static JSONObject file(String id, String name, String parentId, boolean folder) {
		try {
			return new JSONObject().put("name", name).put("parent_id", parentId).put("is_folder", folder)
					.put("type", folder ? "folder" : "file");
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		int status;
		String body;
		try {
			// Any non-empty Authorization value is accepted as a valid token, whereas the real
			// service checks the OAuth token and refuses one it does not know.
			String auth = exchange.getRequestHeaders().getFirst("Authorization");
			if (auth == null || auth.isEmpty()) {
				status = 401;
				body = error("F7003", "Invalid OAuth token");
			} else {
				Object[] answer = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), read(exchange.getRequestBody()));
				status = (Integer) answer[0];
				body = (String) answer[1];
			}
		} catch (JSONException e) {
			status = 400;
			body = error("F6016", "Invalid request body");
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private synchronized Object[] route(String method, String path, String request) throws JSONException {
		String[] p = path.replaceFirst("^/api/v1/?", "").split("/");
		// The product list is the same single team product for every caller, whereas the real
		// service answers with the products of the token's account.
		if (path.endsWith("/docs/getuserproducts.do")) {
			return ok(new JSONArray().put(new JSONObject().put("product_type", 1).put("product_domain", "workdrive")
					.put("owner_id", "1").put("is_team_resource", true)).toString());
		}
		switch (p[0]) {
			case "permissions":
				if (method.equals("POST")) {
					Object data = new JSONObject(request).get("data");
					if (data instanceof JSONObject) return share((JSONObject) data);
					// Several shares at once: each is made in turn, and the first refusal ends the call.
					JSONArray shared = new JSONArray();
					for (int i = 0; i < ((JSONArray) data).length(); i++) {
						Object[] answer = share(((JSONArray) data).getJSONObject(i));
						if ((Integer) answer[0] != 200) return answer;
						shared.put(new JSONObject((String) answer[1]).getJSONObject("data"));
					}
					return ok(new JSONObject().put("data", shared).toString());
				}
				if (p.length < 2 || !permissions.containsKey(p[1])) return notFound();
				if (method.equals("GET")) return ok(one("permissions", p[1], permissions.get(p[1])));
				if (method.equals("PATCH")) {
					JSONObject attributes = new JSONObject(request).getJSONObject("data").getJSONObject("attributes");
					JSONObject permission = permissions.get(p[1]);
					permission.put("role_id", Integer.parseInt(attributes.getString("role_id")));
					if (attributes.has("expiration_date")) permission.put("expiration_date", attributes.get("expiration_date"));
					return ok(one("permissions", p[1], permission));
				}
				if (method.equals("DELETE")) {
					permissions.remove(p[1]);
					return new Object[]{200, ""};
				}
				break;
			case "files":
				if (p.length < 2 || !files.containsKey(p[1])) return notFound();
				if (p.length == 2) return ok(one("files", p[1], files.get(p[1])));
				if (p[2].equals("permissions")) return ok(list("permissions", permissions, "resource_id", p[1]));
				if (p[2].equals("links")) return ok(list("links", links, "resource_id", p[1]));
				if (p[2].equals("files")) return ok(list("files", files, "parent_id", p[1]));
				break;
			case "links":
				if (method.equals("POST")) return createLink(new JSONObject(request).getJSONObject("data"));
				if (p.length > 1 && method.equals("DELETE") && links.remove(p[1]) != null) return new Object[]{200, ""};
				return notFound();
			case "groups":
				if (p.length == 2 && groups.containsKey(p[1])) return ok(one("groups", p[1], groups.get(p[1])));
				return notFound();
			case "users":
				if (p.length > 1 && p[1].equals("me")) return ok(user());
				if (p.length > 2 && p[2].equals("organization")) {
					return ok(new JSONObject().put("data", new JSONArray().put(new JSONObject(organization()).get("data"))).toString());
				}
				if (p.length > 2 && p[2].equals("privatespace")) {
					return ok(new JSONObject().put("data", new JSONArray().put(new JSONObject().put("id", "ps1").put("type", "privatespace")
							.put("attributes", new JSONObject()))).toString());
				}
				if (p.length > 2 && p[2].equals("contacts")) {
					JSONArray data = new JSONArray();
					for (Map.Entry<String, String> member : members.entrySet()) {
						data.put(new JSONObject().put("id", member.getKey()).put("type", "contacts").put("attributes",
								new JSONObject().put("email_id", member.getKey()).put("display_name", member.getValue()).put("type", 1)));
					}
					return ok(new JSONObject().put("data", data).toString());
				}
				break;
			case "organization":
				// The one organization of the signed-in user (a team), its current user, plan licence
				// (active, on the server's plan) and workspaces (none).
				if (p.length == 2 && p[1].equals(ORGANIZATION)) return ok(organization());
				if (p.length < 3 || !p[1].equals(ORGANIZATION)) return notFound();
				if (p[2].equals("currentuser")) return ok(user());
				if (p[2].equals("license")) {
					// With the fields the kit stores it by (the organization's id, labels, its own link);
					// only a plan other than the unpaid one may share links externally.
					return ok(one("license", "license1", new JSONObject().put("status", 1).put("plan_type", 2).put("display_plan_type", plan)
							.put("resource_id", ORGANIZATION).put("profile_id", "1").put("display_status", "Active")
							.put("i18n_label_plan_name", plan).put("display_service_type", "WorkDrive").put("display_pay_period", "")
							.put("display_start_date", "").put("display_billing_date", "").put("display_allowed_space", "")
							.put("display_total_purchased_addon_storage", "")
							.put("self_links", new JSONObject().put("links", new JSONObject().put("self", new JSONObject()
									.put("href", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/organization/" + ORGANIZATION + "/license"))))
							.put("capabilities", new JSONObject().put("can_share_link_externally", !plan.equals(UNPAID_PLAN)))));
				}
				if (p[2].equals("workspaces") || p[2].equals("teams")) return ok(new JSONObject().put("data", new JSONArray()).toString());
				break;
			default:
				break;
		}
		return notFound();
	}

	/** The signed-in user, with the links to its organizations and private space. */
	private String user() throws JSONException {
		JSONObject user = new JSONObject(one("users", "1", new JSONObject().put("display_name", USER_NAME)
				.put("email_id", "admin@example.com").put("zuid", "1")));
		user.getJSONObject("data").put("relationships", related("users/1", "organization", "privatespace"));
		return user.toString();
	}

	private String organization() throws JSONException {
		JSONObject organization = new JSONObject(one("organization", ORGANIZATION, new JSONObject().put("name", "Example")
				.put("organization_type", 2).put("is_last_viewed", true)));
		organization.getJSONObject("data").put("relationships",
				related("organization/" + ORGANIZATION, "currentuser", "license", "workspaces", "teams"));
		return organization.toString();
	}

	/** JSON:API relationships holding only each one's related link on this server. */
	private JSONObject related(String path, String... names) throws JSONException {
		JSONObject relationships = new JSONObject();
		for (String name : names) {
			relationships.put(name, new JSONObject().put("links", new JSONObject()
					.put("related", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/" + path + "/" + name)));
		}
		return relationships;
	}

	private Object[] share(JSONObject data) throws JSONException {
		JSONObject attributes = data.getJSONObject("attributes");
		String resourceId = attributes.optString("resource_id");
		if (!files.containsKey(resourceId)) return notFound();
		String email = attributes.optString("email_id", attributes.optString("share_to"));
		String type = attributes.optString("shared_type");
		if (type.equals("personal") && !members.containsKey(email)) {
			return new Object[]{400, error("R008", "The user is not a member of this organization")};
		}
		// A permission id starts with the id of the resource it shares, as the kit reads it.
		String id = resourceId + "p" + ids.incrementAndGet();
		JSONObject permission = new JSONObject().put("resource_id", resourceId).put("shared_type", type)
				.put("role_id", Integer.parseInt(attributes.getString("role_id")))
				.put("email_id", email).put("display_name", members.containsKey(email) ? members.get(email) : email)
				.put("expiration_date", attributes.optString("expiration_date", "never")).put("shared_by", USER_NAME);
		permissions.put(id, permission);
		return ok(one("permissions", id, permission));
	}

	private Object[] createLink(JSONObject data) throws JSONException {
		if (plan.equals(UNPAID_PLAN)) {
			return new Object[]{403, error("F9001", "External share links are not available on your plan")};
		}
		JSONObject attributes = data.getJSONObject("attributes");
		if (!files.containsKey(attributes.optString("resource_id"))) return notFound();
		String id = "l" + ids.incrementAndGet();
		// The link is a made-up address on port 80 that this server does not answer, whereas a
		// real external link opens the shared file.
		attributes.put("link", "http://127.0.0.1/external/" + id);
		links.put(id, attributes);
		return ok(one("links", id, attributes));
	}

	private static String one(String type, String id, JSONObject attributes) throws JSONException {
		return new JSONObject().put("data", new JSONObject().put("id", id).put("type", type).put("attributes", attributes)).toString();
	}

	private static String list(String type, Map<String, JSONObject> store, String key, String value) throws JSONException {
		JSONArray data = new JSONArray();
		for (Map.Entry<String, JSONObject> entry : store.entrySet()) {
			if (value.equals(entry.getValue().optString(key))) {
				data.put(new JSONObject().put("id", entry.getKey()).put("type", type).put("attributes", entry.getValue()));
			}
		}
		return new JSONObject().put("data", data).toString();
	}

	private static Object[] ok(String body) {
		return new Object[]{200, body};
	}

	private static Object[] notFound() {
		return new Object[]{404, error("R002", "Resource not found")};
	}

	private static String error(String id, String title) {
		try {
			return new JSONObject().put("errors", new JSONArray().put(new JSONObject().put("id", id).put("title", title))).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
		return out.toString("UTF-8");
	}
}
