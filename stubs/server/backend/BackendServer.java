/*
 * Replacement of the app's backend for this machine: the app's server cannot be had here. It
 * serves the paths of the app's Retrofit interfaces (app.network.api) under /api/v1/ on loopback,
 * from its own state seeded from stubs/server/seed.json, in the app's envelope
 * {message, data, meta}; errors are non-2xx with {"message"}, and a missing or unknown Bearer
 * token answers 401. It also stands in for the quiz-question server under /quiz/: api.php answers
 * the questions of stubs/server/questions.json (opentdb's fields) whose category or difficulty is
 * the "category" query, at most "amount" of them, with response_code 0, or none with code 1.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class BackendServer {
    private final HttpServer server;
    private final JsonObject settings;
    private final JsonObject seed;
    /** How many quiz categories a page holds; the wallet's history pages hold 15, as the app asks. */
    private static final int PAGE_SIZE = 10;
    private final List<JsonObject> accounts = new ArrayList<>();
    private final Gson gson = new Gson();
    /** How long a daily task waits before it may be claimed again: a day. */
    private static final long TASK_GAP_MILLIS = 24 * 60 * 60 * 1000L;
    private int transactionCount;
    private final Map<String, String> otps = new HashMap<>();
    private final Random random = new Random();
    private final JsonArray questions;

    private BackendServer(HttpServer server, JsonObject seed, JsonArray questions) {
        this.server = server;
        this.settings = seed.getAsJsonObject("settings");
        this.seed = seed;
        seed.getAsJsonArray("accounts").forEach(account -> accounts.add(account.getAsJsonObject()));
        // The seed gives a room's live and result times in minutes from the start.
        long start = System.currentTimeMillis();
        for (JsonElement each : seed.getAsJsonArray("rooms")) {
            JsonObject room = each.getAsJsonObject();
            room.addProperty("live_time", start + room.remove("live_in_minutes").getAsLong() * 60_000);
            room.addProperty("result_time", start + room.remove("result_in_minutes").getAsLong() * 60_000);
        }
        this.questions = questions;
        server.createContext("/api/v1/", this::handle);
        server.createContext("/quiz/api.php", this::quiz);
    }

    /** Starts on 127.0.0.1 at the given port (0 for any free one), seeded from the given file. */
    public static BackendServer start(int port, Path seed) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(seed)).getAsJsonObject();
        JsonArray questions = JsonParser.parseString(Files.readString(seed.resolveSibling("questions.json"))).getAsJsonArray();
        BackendServer backend = new BackendServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), data, questions);
        backend.server.start();
        return backend;
    }

    /** The base URL that the app's backend Retrofit is pointed at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/";
    }

    /** The base URL that the quiz-question server's Retrofit is pointed at. */
    public String quizUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/quiz/";
    }

    /** The server's settings, which a test may change (the app version code, say). */
    public JsonObject settings() {
        return settings;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/v1/".length());
        String method = exchange.getRequestMethod();
        try {
            synchronized (this) {
                if (method.equals("GET") && path.equals("settings")) {
                    send(exchange, 200, envelope("Settings", settings));
                } else if (method.equals("POST") && path.equals("register")) {
                    register(exchange);
                } else if (method.equals("POST") && path.equals("otp")) {
                    sendOtp(exchange);
                } else if (method.equals("POST") && path.equals("password")) {
                    changePassword(exchange);
                } else {
                    // Every other path is the signed-in user's: a missing or unknown token answers 401.
                    JsonObject account = authorized(exchange);
                    if (account == null) {
                        return;
                    }
                    if (method.equals("GET") && path.equals("account")) {
                        send(exchange, 200, envelope("Account", publicView(account)));
                    } else if (method.equals("GET") && path.equals("daily-tasks")) {
                        send(exchange, 200, envelope("Daily tasks", seed.getAsJsonArray("daily_tasks")));
                    } else if (method.equals("GET") && path.equals("quiz-wars")) {
                        send(exchange, 200, envelope("Quiz wars", seed.getAsJsonArray("quiz_wars")));
                    } else if (method.equals("GET") && path.equals("quiz-categories")) {
                        send(exchange, 200, envelope("Quiz categories", page(seed.getAsJsonArray("quiz_categories"), exchange, PAGE_SIZE)));
                    } else if (method.equals("POST") && path.equals("logout")) {
                        account.addProperty("token", UUID.randomUUID().toString());
                        send(exchange, 200, envelope("Logged out", null));
                    } else if (method.equals("GET") && path.equals("rules")) {
                        send(exchange, 200, envelope("Rules", seed.getAsJsonArray("rules")));
                    } else if (method.equals("POST") && path.equals("account/delete")) {
                        deleteAccount(exchange, account);
                    } else if (method.equals("POST") && path.startsWith("bonus/")) {
                        credit(exchange, account, path.substring("bonus/".length()));
                    } else if (method.equals("GET") && path.equals("transactions")) {
                        send(exchange, 200, envelope("Transactions", page(history(account), exchange, 15)));
                    } else if (method.equals("GET") && path.equals("payment-modes")) {
                        send(exchange, 200, envelope("Payment modes", seed.getAsJsonArray("payment_modes")));
                    } else if (method.equals("GET") && path.equals("payment-modes/default")) {
                        send(exchange, 200, envelope("Saved payment modes", savedModes(account)));
                    } else if (method.equals("POST") && path.equals("withdraw")) {
                        withdraw(exchange, account);
                    } else if (method.equals("POST") && path.equals("convert")) {
                        convert(exchange, account);
                    } else if (method.equals("GET") && path.equals("rooms")) {
                        rooms(exchange, account);
                    } else if (method.equals("POST") && path.equals("rooms/join")) {
                        join(exchange, account);
                    } else if (method.equals("GET") && path.matches("rooms/\\d+")) {
                        JsonObject room = room(Integer.parseInt(path.substring("rooms/".length())));
                        send(exchange, room == null ? 404 : 200, room == null ? message("No such room.") : envelope("Room", roomView(room, account)));
                    } else if (method.equals("GET") && path.matches("rooms/\\d+/participants")) {
                        JsonObject room = room(Integer.parseInt(path.split("/")[1]));
                        send(exchange, 200, envelope("Participants", page(participants(room), exchange, 15)));
                    } else if (method.equals("GET") && path.equals("leaderboard")) {
                        send(exchange, 200, envelope("Leader board", leaderboard()));
                    } else {
                        send(exchange, 404, message("Not found."));
                    }
                }
            }
        } catch (RuntimeException e) {
            send(exchange, 400, message("Bad request: " + e.getMessage()));
        }
    }

    /** The quiz-question server's api.php: the questions of the asked category or difficulty. */
    private void quiz(HttpExchange exchange) throws IOException {
        String key = query(exchange, "category", "");
        int amount = Integer.parseInt(query(exchange, "amount", "10"));
        JsonArray results = new JsonArray();
        for (JsonElement each : questions) {
            JsonObject question = each.getAsJsonObject();
            if (results.size() < amount && (question.get("category").getAsString().equalsIgnoreCase(key)
                    || question.get("difficulty").getAsString().equalsIgnoreCase(key))) {
                results.add(question);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("response_code", results.isEmpty() ? 1 : 0);
        body.add("results", results);
        send(exchange, 200, body);
    }

    private void register(HttpExchange exchange) throws IOException {
        JsonObject request = body(exchange);
        for (String field : new String[]{"name", "email", "password"}) {
            if (!request.has(field) || request.get(field).getAsString().isBlank()) {
                send(exchange, 422, message("The " + field + " field is required."));
                return;
            }
        }
        String email = request.get("email").getAsString();
        JsonObject existing = account(email);
        if (existing != null) {
            // A Google account that has registered signs in again with its password.
            if (!existing.get("password").getAsString().equals(request.get("password").getAsString())) {
                send(exchange, 422, message("The password is incorrect."));
                return;
            }
            existing.addProperty("token", UUID.randomUUID().toString());
            send(exchange, 200, envelope("Signed in", publicView(existing)));
            return;
        }
        // A new account's invite code must be another account's promo code, whose owner it credits.
        String inviteCode = request.has("invite_code") ? request.get("invite_code").getAsString() : "";
        JsonObject owner = accounts.stream().filter(a -> a.getAsJsonObject("referral").get("promo_code").getAsString()
                .equalsIgnoreCase(inviteCode)).findFirst().orElse(null);
        if (!inviteCode.isBlank() && owner == null) {
            send(exchange, 422, message("The invite code is invalid."));
            return;
        }
        JsonObject account = new JsonObject();
        account.addProperty("id", accounts.stream().mapToInt(a -> a.get("id").getAsInt()).max().orElse(0) + 1);
        account.addProperty("name", request.get("name").getAsString());
        account.addProperty("email", email);
        account.addProperty("password", request.get("password").getAsString());
        account.add("avatar", request.get("avatar"));
        account.addProperty("token", UUID.randomUUID().toString());
        JsonObject wallet = new JsonObject();
        wallet.addProperty("bonus_diamonds", 0);
        wallet.addProperty("winning_diamonds", 0);
        account.add("wallet", wallet);
        JsonObject referral = new JsonObject();
        referral.addProperty("id", account.get("id").getAsInt());
        referral.addProperty("promo_code", "INVITE" + account.get("id").getAsInt());
        account.add("referral", referral);
        accounts.add(account);
        if (owner != null) {
            creditBonus(owner, "referral", settings.get("max_promo_code_bonus").getAsLong());
        }
        send(exchange, 201, envelope("Registered", publicView(account)));
    }

    /** The request's query parameter [name], decoded, or [otherwise] when it has none. */
    private static String query(HttpExchange exchange, String name, String otherwise) {
        for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts[0].equals(name)) {
                return parts.length > 1 ? java.net.URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "";
            }
        }
        return otherwise;
    }

    /** The request's page (query "page", from 1; the first when none) of [items], [size] a page. */
    private static JsonArray page(JsonArray items, HttpExchange exchange, int size) {
        int page = Integer.parseInt(query(exchange, "page", "1"));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            result.add(items.get(i));
        }
        return result;
    }

    /** Deletes the signed-in account, only with its own e-mail and password. */
    private void deleteAccount(HttpExchange exchange, JsonObject account) throws IOException {
        JsonObject request = body(exchange);
        if (!account.get("email").getAsString().equalsIgnoreCase(request.get("email").getAsString())
                || !account.get("password").getAsString().equals(request.get("password").getAsString())) {
            send(exchange, 422, message("The password is incorrect."));
            return;
        }
        accounts.remove(account);
        send(exchange, 200, envelope("Account deleted", null));
    }

    /** Makes a reset code for a registered e-mail; no mail goes out here, so it is written to the output. */
    private void sendOtp(HttpExchange exchange) throws IOException {
        String email = body(exchange).get("email").getAsString();
        if (account(email) == null) {
            send(exchange, 404, message("No account uses this e-mail."));
            return;
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        otps.put(email.toLowerCase(), code);
        System.out.println("Reset code for " + email + ": " + code);
        send(exchange, 200, envelope("Code sent", null));
    }

    /** Sets a new password when the reset code is the one sent; the code is used up. */
    private void changePassword(HttpExchange exchange) throws IOException {
        JsonObject request = body(exchange);
        String email = request.get("email").getAsString().toLowerCase();
        JsonObject account = account(email);
        if (account == null || !request.get("otp").getAsString().equals(otps.get(email))) {
            send(exchange, 422, message("The code is invalid."));
            return;
        }
        otps.remove(email);
        account.addProperty("password", request.get("password").getAsString());
        send(exchange, 200, envelope("Password changed", null));
    }

    /** The reset code last sent to the e-mail, as its mail would carry it. */
    public synchronized String otpFor(String email) {
        return otps.get(email.toLowerCase());
    }

    private JsonObject account(String email) {
        return accounts.stream().filter(a -> a.get("email").getAsString().equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    /**
     * Credits a claimed bonus to the account's bonus diamonds, records the transaction and, for a
     * daily task (spin, scratch, daily_bonus), sets when it is due again; answers the account.
     */
    private void credit(HttpExchange exchange, JsonObject account, String slug) throws IOException {
        creditBonus(account, slug, Long.parseLong(body(exchange).get("diamonds").getAsString()));
        String task = Map.of("spin", "spin", "scratch", "scratch", "daily_bonus", "bonus").get(slug);
        if (task != null) {
            account.addProperty("last_" + task + "_timestamp", System.currentTimeMillis() + TASK_GAP_MILLIS);
        }
        send(exchange, 200, envelope("Credited", publicView(account)));
    }

    /** Adds [diamonds] to the account's bonus diamonds and records it as a [type] transaction. */
    private void creditBonus(JsonObject account, String type, long diamonds) {
        JsonObject wallet = account.getAsJsonObject("wallet");
        wallet.addProperty("bonus_diamonds", wallet.get("bonus_diamonds").getAsLong() + diamonds);
        record(account, type, diamonds);
    }

    /** Adds a successful transaction to the account's history, newest first. */
    private JsonObject record(JsonObject account, String type, long diamonds) {
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", ++transactionCount);
        transaction.addProperty("user_id", account.get("id").getAsInt());
        transaction.addProperty("invoice", type);
        transaction.addProperty("withdraw_diamonds", diamonds);
        transaction.addProperty("status", "success");
        transaction.addProperty("created_at", java.time.Instant.now().toString());
        JsonArray history = new JsonArray();
        history.add(transaction);
        history.addAll(history(account));
        account.add("transactions", history);
        return transaction;
    }

    /** A room's status by the clock: upcoming before its live time, live until its result time, then completed. */
    private static String status(JsonObject room) {
        long now = System.currentTimeMillis();
        return now < room.get("live_time").getAsLong() ? "upcoming" : now < room.get("result_time").getAsLong() ? "live" : "completed";
    }

    /** The seed's item of the list [list] whose id is [id], or null. */
    private JsonObject byId(String list, int id) {
        for (JsonElement each : seed.getAsJsonArray(list)) {
            if (each.getAsJsonObject().get("id").getAsInt() == id) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject room(int id) {
        return byId("rooms", id);
    }

    /** The room as the user sees it: its teams, spots left, status, and whether the user's team won. */
    private JsonObject roomView(JsonObject room, JsonObject account) {
        JsonObject view = room.deepCopy();
        view.remove("participants");
        view.remove("winner_team_id");
        view.add("first_asset", byId("teams", room.get("first_character_id").getAsInt()));
        view.add("second_asset", byId("teams", room.get("second_character_id").getAsInt()));
        view.addProperty("left_spots", room.get("total_spots").getAsInt() - room.getAsJsonArray("participants").size());
        String status = status(room);
        int statusId = List.of("upcoming", "live", "completed").indexOf(status) + 1;
        JsonObject statusView = new JsonObject();
        statusView.addProperty("id", statusId);
        statusView.addProperty("status", status);
        view.add("status", statusView);
        view.addProperty("status_id", statusId);
        JsonObject mine = participant(room, account.get("id").getAsInt());
        view.addProperty("is_winner", status.equals("completed") && mine != null
                && mine.get("team_id").getAsInt() == room.get("winner_team_id").getAsInt());
        return view;
    }

    private static JsonObject participant(JsonObject room, int userId) {
        for (JsonElement each : room.getAsJsonArray("participants")) {
            if (each.getAsJsonObject().get("user_id").getAsInt() == userId) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    /** The rooms of the asked type (status) and page. */
    private void rooms(HttpExchange exchange, JsonObject account) throws IOException {
        String type = query(exchange, "type", "");
        JsonArray rooms = new JsonArray();
        for (JsonElement each : seed.getAsJsonArray("rooms")) {
            if (status(each.getAsJsonObject()).equals(type)) {
                rooms.add(roomView(each.getAsJsonObject(), account));
            }
        }
        send(exchange, 200, envelope("Rooms", page(rooms, exchange, 15)));
    }

    /** The room's participants with their users, in the order they joined. */
    private JsonArray participants(JsonObject room) {
        JsonArray result = new JsonArray();
        for (JsonElement each : room.getAsJsonArray("participants")) {
            JsonObject participant = each.getAsJsonObject().deepCopy();
            participant.addProperty("game_room_id", room.get("id").getAsInt());
            JsonObject user = new JsonObject();
            for (JsonObject account : accounts) {
                if (account.get("id").getAsInt() == participant.get("user_id").getAsInt()) {
                    for (String field : new String[]{"id", "name", "avatar"}) {
                        user.add(field, account.get(field));
                    }
                }
            }
            participant.add("user", user);
            result.add(participant);
        }
        return result;
    }

    /**
     * Joins an upcoming room for one of its teams, once and while it has spots; the entry fee is
     * taken from the bonus diamonds up to the settings' max_bonus percent of it, the rest from the
     * winnings.
     */
    private void join(HttpExchange exchange, JsonObject account) throws IOException {
        JsonObject request = body(exchange);
        JsonObject room = room(request.get("game_room_id").getAsInt());
        int team = request.get("team_id").getAsInt();
        int userId = account.get("id").getAsInt();
        if (room == null || !status(room).equals("upcoming")) {
            send(exchange, 422, message("This room cannot be joined."));
            return;
        }
        if (team != room.get("first_character_id").getAsInt() && team != room.get("second_character_id").getAsInt()) {
            send(exchange, 422, message("Pick one of the room's teams."));
            return;
        }
        if (participant(room, userId) != null) {
            send(exchange, 422, message("You have already joined this room."));
            return;
        }
        if (room.getAsJsonArray("participants").size() >= room.get("total_spots").getAsInt()) {
            send(exchange, 422, message("This room is full."));
            return;
        }
        long fee = room.get("entry_fee").getAsLong();
        JsonObject wallet = account.getAsJsonObject("wallet");
        long fromBonus = Math.min(wallet.get("bonus_diamonds").getAsLong(), fee * settings.get("max_bonus").getAsLong() / 100);
        if (wallet.get("winning_diamonds").getAsLong() < fee - fromBonus) {
            send(exchange, 422, message("You do not have enough diamonds to join."));
            return;
        }
        wallet.addProperty("bonus_diamonds", wallet.get("bonus_diamonds").getAsLong() - fromBonus);
        wallet.addProperty("winning_diamonds", wallet.get("winning_diamonds").getAsLong() - (fee - fromBonus));
        JsonObject participant = new JsonObject();
        int last = 0;
        for (JsonElement each : seed.getAsJsonArray("rooms")) {
            for (JsonElement other : each.getAsJsonObject().getAsJsonArray("participants")) {
                last = Math.max(last, other.getAsJsonObject().get("id").getAsInt());
            }
        }
        participant.addProperty("id", last + 1);
        participant.addProperty("user_id", userId);
        participant.addProperty("team_id", team);
        room.getAsJsonArray("participants").add(participant);
        if (fee > 0) {
            record(account, "join", fee);
        }
        send(exchange, 200, envelope("You have joined the room.", null));
    }

    /** The users by their winning diamonds, most first. */
    private JsonArray leaderboard() {
        List<JsonObject> ranking = new ArrayList<>(accounts);
        ranking.sort((a, b) -> Long.compare(b.getAsJsonObject("wallet").get("winning_diamonds").getAsLong(),
                a.getAsJsonObject("wallet").get("winning_diamonds").getAsLong()));
        JsonArray result = new JsonArray();
        for (JsonObject account : ranking) {
            JsonObject view = publicView(account);
            view.remove("token");
            view.remove("email");
            result.add(view);
        }
        return result;
    }

    private static JsonArray history(JsonObject account) {
        return account.has("transactions") ? account.getAsJsonArray("transactions") : new JsonArray();
    }

    private static JsonArray savedModes(JsonObject account) {
        return account.has("payment_modes") ? account.getAsJsonArray("payment_modes") : new JsonArray();
    }

    /**
     * Withdraws winnings of at least the settings' minimum and at most the winnings: deducts them,
     * records a pending withdrawal to the payment mode and, when asked, saves the mode's details.
     */
    private void withdraw(HttpExchange exchange, JsonObject account) throws IOException {
        JsonObject request = body(exchange);
        long diamonds = Long.parseLong(request.get("withdraw_diamonds").getAsString());
        JsonObject wallet = account.getAsJsonObject("wallet");
        long minimum = settings.get("minimum_withdraw_diamonds").getAsLong();
        JsonObject mode = byId("payment_modes", request.get("payment_mode_id").getAsInt());
        if (mode == null) {
            send(exchange, 422, message("The payment mode is invalid."));
        } else if (diamonds < minimum) {
            send(exchange, 422, message("The minimum withdrawal is " + minimum + " diamonds."));
        } else if (diamonds > wallet.get("winning_diamonds").getAsLong()) {
            send(exchange, 422, message("You do not have enough winning diamonds."));
        } else {
            wallet.addProperty("winning_diamonds", wallet.get("winning_diamonds").getAsLong() - diamonds);
            JsonObject transaction = record(account, "withdraw", diamonds);
            transaction.addProperty("status", "pending");
            transaction.addProperty("payment_mode_id", mode.get("id").getAsInt());
            transaction.add("payment_mode", mode);
            transaction.addProperty("withdraw_amount", diamonds / settings.get("diamonds_conversion_per_rupees").getAsLong());
            if (request.get("make_default_payment_mode").getAsBoolean()) {
                JsonArray saved = new JsonArray();
                for (JsonElement each : savedModes(account)) {
                    if (each.getAsJsonObject().get("payment_mode_id").getAsInt() != mode.get("id").getAsInt()) {
                        saved.add(each);
                    }
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("id", saved.size() + 1);
                entry.addProperty("user_id", account.get("id").getAsInt());
                entry.addProperty("payment_mode_id", mode.get("id").getAsInt());
                entry.add("payment_mode", mode);
                entry.addProperty("payment_number", request.get("payment_number").getAsString());
                saved.add(entry);
                account.add("payment_modes", saved);
            }
            send(exchange, 200, envelope("Withdrawal requested", publicView(account)));
        }
    }

    /** Moves winning diamonds to the bonus diamonds, at most the winnings. */
    private void convert(HttpExchange exchange, JsonObject account) throws IOException {
        long diamonds = Long.parseLong(body(exchange).get("diamonds").getAsString());
        JsonObject wallet = account.getAsJsonObject("wallet");
        if (diamonds <= 0 || diamonds > wallet.get("winning_diamonds").getAsLong()) {
            send(exchange, 422, message("You do not have enough winning diamonds."));
            return;
        }
        wallet.addProperty("winning_diamonds", wallet.get("winning_diamonds").getAsLong() - diamonds);
        creditBonus(account, "convert", diamonds);
        send(exchange, 200, envelope("Converted", publicView(account)));
    }

    private static JsonObject body(HttpExchange exchange) {
        return JsonParser.parseReader(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The account of the request's Bearer token, or null after answering 401. */
    private JsonObject authorized(HttpExchange exchange) throws IOException {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
        for (JsonObject account : accounts) {
            if (account.get("token").getAsString().equals(token)) {
                return account;
            }
        }
        send(exchange, 401, message("Unauthenticated."));
        return null;
    }

    private static JsonObject publicView(JsonObject account) {
        JsonObject view = account.deepCopy();
        view.remove("password");
        view.remove("transactions");
        view.remove("payment_modes");
        return view;
    }

    private static JsonObject envelope(String text, JsonElement data) {
        JsonObject body = message(text);
        body.add("data", data);
        body.add("meta", null);
        return body;
    }

    private static JsonObject message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        return body;
    }

    private void send(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the replacement on its own: java backend.BackendServer [port]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer backend = start(port, Path.of("stubs/server/seed.json"));
        System.out.println("Backend replacement at " + backend.baseUrl());
    }
}
