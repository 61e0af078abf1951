/*
 * Replacement of the five networks' API servers (Twitter, Facebook, Instagram, LinkedIn, YouTube),
 * which can't be reached here. An HTTPS server on 127.0.0.1 answers, by Host header, the calls the
 * client libraries make, in the wire format each one parses. Every answer is computed from a JSON
 * data file read at start and from the request. Token endpoints are a plain sign-in stand-in: any
 * non-empty client id and secret, or code, gets a token.
 */
package socialapi;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Answers each HTTPS request from the JSON tree loaded at start. `handle` parses the exchange into
 * a `Request`, picks a per-network method by Host and writes the returned tree as JSON with status
 * 200. Errors and redirects are thrown as an `Answer` that carries its own status and body, and
 * any other runtime exception becomes a 500 holding its text. Every list goes through `select`,
 * which filters the items, sorts them newest first and cuts them to the count parameter.
 */
public final class SocialApiServer {

    public static final String PASSWORD = "changeit";

    private static final ObjectMapper JSON = new ObjectMapper();

    private static final Pattern HASHTAG = Pattern.compile("#(\\w+)");

    private static final Pattern MENTION = Pattern.compile("@(\\w+)");

    private static final Pattern URL = Pattern.compile("https?://\\S+");

    private final JsonNode data;

    private final HttpsServer server;

    private SocialApiServer(JsonNode data, HttpsServer server) {
        this.data = data;
        this.server = server;
    }

    /** Starts the server on 127.0.0.1:port with the posts of the data file and the keystore's certificate. */
    public static SocialApiServer start(Path dataFile, int port, Path keystore) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore.toFile())) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        SocialApiServer api = new SocialApiServer(JSON.readTree(dataFile.toFile()), https);
        https.createContext("/", api::handle);
        https.start();
        return api;
    }

    public void stop() {
        server.stop(0);
    }

    /** Arguments: [data file] [port]; the sample data and port 443 by default. */
    public static void main(String[] args) throws Exception {
        Path dir = Paths.get(System.getProperty("socialapi.dir", "stubs/social-api"));
        Path dataFile = args.length > 0 ? Paths.get(args[0]) : dir.resolve("sample-data.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 443;
        start(dataFile, port, dir.resolve("social-api.p12"));
        System.out.println("social-api: 127.0.0.1:" + port + ", data " + dataFile);
    }

    // ---------------------------------------------------------------------------------------------
    // Routing

    /** A request: its host, path, query and form parameters, headers. */
    private static final class Request {
        final String host;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final HttpExchange exchange;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            this.path = exchange.getRequestURI().getRawPath();
            parse(exchange.getRequestURI().getRawQuery());
            try (InputStream body = exchange.getRequestBody()) {
                parse(new String(body.readAllBytes(), StandardCharsets.UTF_8));
            }
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        String param(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        int count(String name, int defaultCount) {
            String value = param(name);
            return value == null ? defaultCount : Integer.parseInt(value);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The path's segments, without the empty first one. */
        String[] segments() {
            return path.substring(1).split("/");
        }
    }

    /** An answer: status and JSON body. */
    private static final class Answer extends RuntimeException {
        final int status;
        final JsonNode body;

        Answer(int status, JsonNode body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        JsonNode body;
        try {
            Request request = new Request(exchange);
            switch (request.host) {
                case "api.twitter.com":
                    body = twitter(request);
                    break;
                case "graph.facebook.com":
                    exchange.getResponseHeaders().add("facebook-api-version", "v2.8");
                    body = facebook(request);
                    break;
                case "api.instagram.com":
                    body = instagram(request);
                    break;
                case "api.linkedin.com":
                    body = linkedin(request);
                    break;
                case "www.linkedin.com":
                case "instagram.com":
                    body = oauth(request);
                    break;
                case "www.googleapis.com":
                    body = youtube(request);
                    break;
                default:
                    throw new Answer(404, text("unknown host " + request.host));
            }
            status = 200;
        } catch (Answer answer) {
            status = answer.status;
            body = answer.body;
        } catch (RuntimeException e) {
            status = 500;
            body = text(String.valueOf(e));
        }
        if (status == 302) {
            exchange.getResponseHeaders().add("Location", body.asText());
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
            return;
        }
        byte[] bytes = JSON.writeValueAsBytes(body);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers on the data

    private static JsonNode text(String text) {
        return JSON.getNodeFactory().textNode(text);
    }

    private static ObjectNode object() {
        return JSON.createObjectNode();
    }

    private static Instant created(JsonNode item) {
        return Instant.parse(item.path("created").asText());
    }

    private static String format(String pattern, Instant instant) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(Date.from(instant));
    }

    /** The items of a network's list that pass the filter, newest first, at most max. */
    private static List<JsonNode> select(JsonNode items, Predicate<JsonNode> filter, int max) {
        List<JsonNode> selected = new ArrayList<>();
        items.forEach(item -> {
            if (filter.test(item)) {
                selected.add(item);
            }
        });
        selected.sort(Comparator.comparing(SocialApiServer::created).reversed());
        return selected.subList(0, Math.min(Math.max(max, 0), selected.size()));
    }

    private static boolean contains(String text, String query) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
    }

    private static String newToken(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "");
    }

    // ---------------------------------------------------------------------------------------------
    // Twitter: application-only token, tweet search and user timeline (API 1.1)

    private JsonNode twitter(Request request) {
        if ("/oauth2/token".equals(request.path)) {
            String basic = request.header("Authorization");
            String[] credentials = basic == null || !basic.startsWith("Basic ") ? new String[0]
                    : new String(Base64.getDecoder().decode(basic.substring(6)), StandardCharsets.UTF_8).split(":", 2);
            if (credentials.length < 2 || credentials[0].isEmpty() || credentials[1].isEmpty() || !"client_credentials".equals(request.param("grant_type"))) {
                throw new Answer(403, twitterError(99, "Unable to verify your credentials"));
            }
            return object().put("token_type", "bearer").put("access_token", newToken("AAAA"));
        }
        String bearer = request.header("Authorization");
        // Any header that starts with this prefix passes, unlike Twitter, which accepts only
        // bearer tokens it has issued.
        if (bearer == null || !bearer.startsWith("Bearer AAAA")) {
            throw new Answer(401, twitterError(89, "Invalid or expired token."));
        }
        JsonNode twitter = data.path("twitter");
        if ("/1.1/search/tweets.json".equals(request.path)) {
            String q = request.param("q");
            if (q == null) {
                throw new Answer(400, twitterError(25, "Query parameters are missing."));
            }
            ArrayNode statuses = JSON.createArrayNode();
            List<JsonNode> tweets = select(twitter.path("tweets"), t -> contains(tweetText(t), q), request.count("count", 15));
            tweets.forEach(t -> statuses.add(status(t)));
            ObjectNode metadata = object().put("completed_in", 0.001).put("max_id", tweets.isEmpty() ? 0 : tweets.get(0).path("id").asLong())
                    .put("since_id", 0).put("query", URLEncoder.encode(q, StandardCharsets.UTF_8)).put("count", tweets.size()).put("refresh_url", "");
            ObjectNode result = object();
            result.set("statuses", statuses);
            result.set("search_metadata", metadata);
            return result;
        }
        if ("/1.1/statuses/user_timeline.json".equals(request.path)) {
            String screenName = request.param("screen_name");
            if (screenName == null || !twitter.path("users").has(screenName)) {
                throw new Answer(404, twitterError(34, "Sorry, that page does not exist."));
            }
            ArrayNode statuses = JSON.createArrayNode();
            select(twitter.path("tweets"), t -> screenName.equals(t.path("user").asText()), request.count("count", 20)).forEach(t -> statuses.add(status(t)));
            return statuses;
        }
        throw new Answer(404, twitterError(34, "Sorry, that page does not exist."));
    }

    private static JsonNode twitterError(int code, String message) {
        ObjectNode body = object();
        body.putArray("errors").addObject().put("code", code).put("message", message);
        return body;
    }

    private JsonNode tweet(long id) {
        for (JsonNode t : data.path("twitter").path("tweets")) {
            if (t.path("id").asLong() == id) {
                return t;
            }
        }
        throw new Answer(500, text("no tweet " + id));
    }

    /** The text of a tweet; a retweet's is "RT @author: " and the retweeted text. */
    private String tweetText(JsonNode t) {
        if (t.has("retweet_of")) {
            JsonNode original = tweet(t.path("retweet_of").asLong());
            return "RT @" + original.path("user").asText() + ": " + tweetText(original);
        }
        return t.path("text").asText();
    }

    private ObjectNode status(JsonNode t) {
        String screenName = t.path("user").asText();
        JsonNode user = data.path("twitter").path("users").path(screenName);
        // HTML special characters are escaped as Twitter does; entity indices are on that text
        String text = tweetText(t).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        // `favorite_count` is always 0 here, and the user's `created_at` below is one fixed date
        // for every user, unlike Twitter, which reports the real counts and dates.
        ObjectNode status = object().put("id", t.path("id").asLong()).put("id_str", t.path("id").asText())
                .put("created_at", format("EEE MMM dd HH:mm:ss Z yyyy", created(t))).put("text", text).put("full_text", text)
                .put("truncated", false).put("retweet_count", t.path("retweet_count").asInt()).put("favorite_count", 0)
                .put("in_reply_to_screen_name", t.path("in_reply_to").asText(null));
        status.set("user", object().put("id", user.path("id").asLong()).put("name", user.path("name").asText(screenName)).put("screen_name", screenName)
                .put("url", user.path("url").asText(null)).put("created_at", "Mon Jan 01 00:00:00 +0000 2018")
                .put("profile_image_url", "http://pbs.twimg.com/profile_images/" + screenName + "_normal.png")
                .put("profile_image_url_https", "https://pbs.twimg.com/profile_images/" + screenName + "_normal.png"));
        List<String> media = new ArrayList<>();
        t.path("media").forEach(m -> media.add(m.asText()));
        ObjectNode entities = status.putObject("entities");
        ArrayNode hashtags = entities.putArray("hashtags");
        ArrayNode mentions = entities.putArray("user_mentions");
        ArrayNode urls = entities.putArray("urls");
        ArrayNode medias = entities.putArray("media");
        for (Matcher m = HASHTAG.matcher(text); m.find();) {
            indices(hashtags.addObject().put("text", m.group(1)), m);
        }
        for (Matcher m = MENTION.matcher(text); m.find();) {
            JsonNode mentioned = data.path("twitter").path("users").path(m.group(1));
            indices(mentions.addObject().put("screen_name", m.group(1)).put("name", mentioned.path("name").asText(m.group(1)))
                    .put("id", mentioned.path("id").asLong()), m);
        }
        for (Matcher m = URL.matcher(text); m.find();) {
            String url = m.group();
            if (media.contains(url)) {
                ObjectNode entity = medias.addObject().put("id", t.path("id").asLong()).put("url", url).put("expanded_url", url).put("display_url", url)
                        .put("media_url", url.replace("https:", "http:")).put("media_url_https", url).put("type", "photo");
                entity.putObject("sizes");
                indices(entity, m);
            } else {
                indices(urls.addObject().put("url", url).put("expanded_url", url).put("display_url", url.replaceFirst("^https?://", "")), m);
            }
        }
        if (t.has("retweet_of")) {
            status.set("retweeted_status", status(tweet(t.path("retweet_of").asLong())));
        }
        return status;
    }

    private static void indices(ObjectNode entity, Matcher m) {
        entity.putArray("indices").add(m.start()).add(m.end());
    }

    // ---------------------------------------------------------------------------------------------
    // Facebook: application token and a page's posts (Graph API)

    private JsonNode facebook(Request request) {
        if ("/oauth/access_token".equals(request.path)) {
            if (request.param("client_id") == null || request.param("client_secret") == null) {
                throw new Answer(400, facebookError(101, "Missing client_id or client_secret parameter."));
            }
            return object().put("access_token", request.param("client_id") + "|" + newToken("")).put("token_type", "bearer");
        }
        String authorization = request.header("Authorization");
        // Any non-blank `access_token` parameter or `OAuth` header passes without being checked,
        // unlike the Graph API, which rejects tokens it did not issue.
        if (request.param("access_token") == null && (authorization == null || authorization.trim().length() <= "OAuth".length())) {
            throw new Answer(400, facebookError(104, "An access token is required to request this resource."));
        }
        String[] segments = request.segments();
        if (segments.length != 2 || !"posts".equals(segments[1])) {
            throw new Answer(400, facebookError(2500, "Unknown path components: " + request.path));
        }
        JsonNode facebook = data.path("facebook");
        String pageId = "me".equals(segments[0]) ? facebook.path("me").asText() : segments[0];
        JsonNode page = facebook.path("pages").path(pageId);
        if (page.isMissingNode()) {
            throw new Answer(404, facebookError(803, "(#803) Some of the aliases you requested do not exist: " + segments[0]));
        }
        ArrayNode posts = JSON.createArrayNode();
        for (JsonNode p : select(facebook.path("posts"), p -> pageId.equals(p.path("page").asText()), request.count("limit", 25))) {
            String message = p.path("message").asText(null);
            ObjectNode post = posts.addObject().put("id", pageId + "_" + p.path("id").asText())
                    .put("created_time", format("yyyy-MM-dd'T'HH:mm:ssZ", created(p))).put("message", message);
            post.set("from", object().put("id", pageId).put("name", page.path("name").asText()).put("category", page.path("category").asText(null)));
            for (String field : new String[] { "story", "picture", "full_picture", "link", "source" }) {
                if (p.hasNonNull(field)) {
                    post.put(field, p.path(field).asText());
                }
            }
            if (message != null && p.has("tags")) {
                ArrayNode tags = post.putArray("message_tags");
                p.path("tags").forEach(tag -> tags.addObject().put("id", tag.path("id").asText()).put("name", tag.path("name").asText())
                        .put("type", tag.path("type").asText("page")).put("offset", message.indexOf(tag.path("name").asText()))
                        .put("length", tag.path("name").asText().length()));
            }
            post.putObject("shares").put("count", p.path("shares").asInt());
            // The `data` arrays of likes and comments are always empty and only the summary count
            // is filled, unlike the Graph API, which can list the likes and comments themselves.
            for (String connection : new String[] { "likes", "comments" }) {
                ObjectNode list = post.putObject(connection);
                list.putArray("data");
                list.putObject("summary").put("total_count", p.path(connection).asInt());
            }
        }
        ObjectNode result = object();
        result.set("data", posts);
        return result;
    }

    private static JsonNode facebookError(int code, String message) {
        ObjectNode body = object();
        body.putObject("error").put("message", message).put("type", "OAuthException").put("code", code);
        return body;
    }

    // ---------------------------------------------------------------------------------------------
    // Instagram: code exchange and a user's recent media (API v1)

    private JsonNode instagram(Request request) {
        JsonNode instagram = data.path("instagram");
        if ("/oauth/access_token".equals(request.path)) {
            if (request.param("client_id") == null || request.param("client_secret") == null || request.param("code") == null) {
                throw new Answer(400, object().put("error_type", "OAuthException").put("code", 400).put("error_message", "Missing required field"));
            }
            ObjectNode result = object().put("access_token", newToken("IGQ"));
            result.set("user", instagramUser(instagram.path("self").asText()));
            return result;
        }
        String[] segments = request.segments();
        if (segments.length != 5 || !"users".equals(segments[1]) || !"media".equals(segments[3]) || !"recent".equals(segments[4])) {
            throw new Answer(404, instagramMeta("APINotFoundError", "invalid path"));
        }
        // Any non-empty `access_token` is accepted, unlike Instagram, which validates it.
        if (request.param("access_token") == null) {
            throw new Answer(400, instagramMeta("OAuthParameterException", "Missing client_id or access_token URL parameter."));
        }
        String userId = "self".equals(segments[2]) ? instagram.path("self").asText() : segments[2];
        if (!instagram.path("users").has(userId)) {
            throw new Answer(400, instagramMeta("APINotFoundError", "this user does not exist"));
        }
        ArrayNode items = JSON.createArrayNode();
        for (JsonNode m : select(instagram.path("media"), m -> userId.equals(m.path("user").asText()), request.count("count", 20))) {
            long createdTime = created(m).getEpochSecond();
            ObjectNode item = items.addObject().put("id", m.path("id").asText()).put("type", m.path("type").asText("image"))
                    .put("link", m.path("link").asText()).put("created_time", createdTime);
            ArrayNode tags = item.putArray("tags");
            String caption = m.path("caption").asText(null);
            if (caption != null) {
                for (Matcher h = HASHTAG.matcher(caption); h.find();) {
                    tags.add(h.group(1));
                }
                item.putObject("caption").put("id", m.path("id").asText() + "c").put("text", caption).put("created_time", createdTime)
                        .set("from", instagramUser(userId));
            }
            ObjectNode images = item.putObject("images");
            // The sizes are fixed at 640 and 150 pixels whatever the image is, where Instagram
            // reports each image's own dimensions.
            images.putObject("standard_resolution").put("url", m.path("image").asText()).put("width", 640).put("height", 640);
            images.putObject("thumbnail").put("url", m.path("thumbnail").asText(m.path("image").asText())).put("width", 150).put("height", 150);
            item.set("user", instagramUser(userId));
        }
        ObjectNode result = object();
        result.putObject("pagination");
        result.putObject("meta").put("code", 200);
        result.set("data", items);
        return result;
    }

    private ObjectNode instagramUser(String userId) {
        JsonNode user = data.path("instagram").path("users").path(userId);
        return object().put("id", userId).put("username", user.path("username").asText()).put("full_name", user.path("full_name").asText())
                .put("profile_picture", user.path("profile_picture").asText(null));
    }

    private static JsonNode instagramMeta(String type, String message) {
        ObjectNode body = object();
        body.putObject("meta").put("error_type", type).put("code", 400).put("error_message", message);
        return body;
    }

    // ---------------------------------------------------------------------------------------------
    // LinkedIn: code exchange and a company's updates (API v1)

    private JsonNode linkedin(Request request) {
        String authorization = request.header("Authorization");
        // Any Authorization value longer than the bare word passes, unlike LinkedIn, which
        // validates the bearer token.
        if (authorization == null || authorization.trim().length() <= "Bearer".length()) {
            throw new Answer(401, object().put("errorCode", 0).put("message", "Unable to verify access token").put("status", 401));
        }
        String[] segments = request.segments();
        if (segments.length != 4 || !"companies".equals(segments[1]) || !"updates".equals(segments[3])) {
            throw new Answer(404, object().put("errorCode", 0).put("message", "Unknown path").put("status", 404));
        }
        String companyId = segments[2];
        JsonNode linkedin = data.path("linkedin");
        if (!linkedin.path("companies").has(companyId)) {
            throw new Answer(404, object().put("errorCode", 0).put("message", "Company not found").put("status", 404));
        }
        Predicate<JsonNode> ofCompany = u -> companyId.equals(u.path("company").asText());
        ArrayNode values = JSON.createArrayNode();
        for (JsonNode u : select(linkedin.path("updates"), ofCompany, request.count("count", 10))) {
            long timestamp = created(u).toEpochMilli();
            ObjectNode value = values.addObject().put("updateKey", "UPDATE-c" + companyId + "-" + u.path("id").asText()).put("updateType", "CMPY")
                    .put("numLikes", u.path("likes").asLong()).put("isCommentable", true).put("isLikable", true).put("isLiked", false).put("timestamp", timestamp);
            ObjectNode content = value.putObject("updateContent");
            content.putObject("company").put("id", Long.parseLong(companyId)).put("name", linkedin.path("companies").path(companyId).asText());
            ObjectNode share = content.putObject("companyStatusUpdate").putObject("share").put("id", u.path("id").asText()).put("timestamp", timestamp)
                    .put("comment", u.path("comment").asText(null));
            String url = u.path("url").asText(null);
            if (url == null && !u.has("title") && !u.has("image")) {
                continue; // a plain status update: no content
            }
            share.putObject("content").put("title", u.path("title").asText(null)).put("description", u.path("description").asText(null))
                    .put("submittedUrl", url).put("shortenedUrl", url).put("eyebrowUrl", url)
                    .put("submittedImageUrl", u.path("image").asText(null)).put("thumbnailUrl", u.path("image").asText(null));
        }
        // `_start` is always 0 because any start parameter is ignored, unlike LinkedIn, which
        // pages through updates from the requested start.
        ObjectNode result = object().put("_count", values.size()).put("_start", 0)
                .put("_total", select(linkedin.path("updates"), ofCompany, Integer.MAX_VALUE).size());
        result.set("values", values);
        return result;
    }

    // ---------------------------------------------------------------------------------------------
    // OAuth: the providers' authorize pages (redirect with a code) and LinkedIn's token endpoint

    private JsonNode oauth(Request request) {
        if ("/oauth/v2/accessToken".equals(request.path)) {
            if (request.param("client_id") == null || request.param("client_secret") == null || request.param("code") == null) {
                throw new Answer(400, object().put("error", "invalid_request").put("error_description", "A required parameter is missing"));
            }
            return object().put("access_token", newToken("AQV")).put("expires_in", 5184000);
        }
        String redirectUri = request.param("redirect_uri");
        if (request.param("client_id") == null || redirectUri == null) {
            throw new Answer(400, object().put("error", "invalid_request").put("error_description", "client_id and redirect_uri are required"));
        }
        String state = request.param("state") == null ? "" : "&state=" + URLEncoder.encode(request.param("state"), StandardCharsets.UTF_8);
        // The redirect comes at once with a fresh code, without the provider's sign-in or consent
        // page and without checking that `client_id` or `redirect_uri` are registered.
        throw new Answer(302, text(redirectUri + (redirectUri.contains("?") ? "&" : "?") + "code=" + newToken("code") + state));
    }

    // ---------------------------------------------------------------------------------------------
    // YouTube: search of videos and playlist items (Data API v3)

    private JsonNode youtube(Request request) {
        if (request.param("key") == null) {
            throw new Answer(403, googleError(403, "usageLimits", "dailyLimitExceededUnreg", "Daily Limit for Unauthenticated Use Exceeded."));
        }
        // Any non-blank key is accepted, unlike the Data API, which rejects keys it did not issue.
        if (request.param("key").isBlank()) {
            throw new Answer(400, googleError(400, "usageLimits", "keyInvalid", "API key not valid. Please pass a valid API key."));
        }
        JsonNode youtube = data.path("youtube");
        ArrayNode items = JSON.createArrayNode();
        if ("/youtube/v3/search".equals(request.path)) {
            String q = request.param("q");
            String channelId = request.param("channelId");
            Predicate<JsonNode> filter = v -> (channelId == null || channelId.equals(v.path("channel").asText()))
                    && (q == null || contains(v.path("title").asText(), q) || contains(v.path("description").asText(), q));
            for (JsonNode v : select(youtube.path("videos"), filter, request.count("maxResults", 5))) {
                ObjectNode item = items.addObject().put("kind", "youtube#searchResult");
                item.putObject("id").put("kind", "youtube#video").put("videoId", v.path("id").asText());
                item.set("snippet", snippet(v));
            }
        } else if ("/youtube/v3/playlistItems".equals(request.path)) {
            String playlistId = request.param("playlistId");
            if (playlistId == null) {
                throw new Answer(400, googleError(400, "youtube.parameter", "missingRequiredParameter", "No filter selected."));
            }
            JsonNode playlist = youtube.path("playlists").path(playlistId);
            if (playlist.isMissingNode()) {
                throw new Answer(404, googleError(404, "youtube.playlistItem", "playlistNotFound", "The playlist identified with the request's playlistId parameter cannot be found."));
            }
            List<String> ids = new ArrayList<>();
            playlist.forEach(id -> ids.add(id.asText()));
            // The items come out newest first, through `select`, and not in playlist order as the
            // Data API returns them. Their `position` is still the video's index in the playlist
            // list.
            for (JsonNode v : select(youtube.path("videos"), v -> ids.contains(v.path("id").asText()), request.count("maxResults", 5))) {
                ObjectNode snippet = snippet(v).put("playlistId", playlistId).put("position", ids.indexOf(v.path("id").asText()));
                snippet.putObject("resourceId").put("kind", "youtube#video").put("videoId", v.path("id").asText());
                items.addObject().put("kind", "youtube#playlistItem").set("snippet", snippet);
            }
        } else {
            throw new Answer(404, googleError(404, "global", "notFound", "Not Found"));
        }
        // No `pageInfo` or page tokens are added, unlike the Data API, whose list responses carry
        // them.
        ObjectNode result = object().put("kind", request.path.endsWith("search") ? "youtube#searchListResponse" : "youtube#playlistItemListResponse");
        result.set("items", items);
        return result;
    }

    private ObjectNode snippet(JsonNode v) {
        String channelId = v.path("channel").asText();
        ObjectNode snippet = object().put("publishedAt", created(v).toString()).put("channelId", channelId).put("title", v.path("title").asText())
                .put("description", v.path("description").asText()).put("channelTitle", data.path("youtube").path("channels").path(channelId).asText());
        ObjectNode thumbnails = snippet.putObject("thumbnails");
        String base = "https://i.ytimg.com/vi/" + v.path("id").asText() + "/";
        thumbnails.putObject("default").put("url", base + "default.jpg").put("width", 120).put("height", 90);
        thumbnails.putObject("high").put("url", base + "hqdefault.jpg").put("width", 480).put("height", 360);
        return snippet;
    }

    private static JsonNode googleError(int code, String domain, String reason, String message) {
        ObjectNode body = object();
        ObjectNode error = body.putObject("error").put("code", code).put("message", message);
        error.putArray("errors").addObject().put("domain", domain).put("reason", reason).put("message", message);
        return body;
    }
}
