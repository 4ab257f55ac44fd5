/*
 * Answers each request by splitting it on "/" with empty trailing fields kept, checking the slot
 * count and the app key, and then dispatching on the first slot. Missing slots read as "" through
 * param, so a short request goes on to each handler's own checks rather than failing on the index.
 * A user's path is register1, which stores a 4-digit code and queues it as an SMS, then register2,
 * which checks the code and blocks the user for 15 minutes after the third wrong try. After that,
 * login issues a 32-hex-character token that withUser accepts for 24 hours by scanning every user
 * for it. The handlers share and change the State taken from the server: users, promo codes,
 * queued SMS, SMS reports, policies, UNIQA quotes and tickets. The catalogue is read through
 * localize, which returns copies, so the answers that are edited never touch it. A SAVA price
 * stores a Policy and a UNIQA price stores a quote, both kept in State for Payments to use at
 * payment time.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Answers api/api.php. The form field "request" is the app's params joined by "/": name, "test",
 * app key, then the request's own values (network/PostParams). Error codes: "000" done, "100"
 * unknown or malformed request, "101" login refused, "110" app key or version not accepted (the app
 * asks to update), "120" unknown session token, "121" expired session token.
 */
class Requests {

    static final String APP_KEY = "APP_KEY";
    private static final int SESSION_HOURS = 24;
    private static final int WRONG_CODES_BEFORE_BLOCK = 3;
    private static final int BLOCK_MINUTES = 15;

    private final Payments payments;
    private final State state;
    private final JsonObject catalogue;
    private final SecureRandom random = new SecureRandom();

    Requests(ApiServer server, Payments payments) {
        this.payments = payments;
        this.state = server.state;
        this.catalogue = server.catalogue;
    }

    JsonObject answer(String request) {
        String[] params = request.split("/", -1);
        if (params.length < 3) {
            return error("100");
        }
        if (!params[2].equals(APP_KEY)) {
            return error("110");
        }
        switch (params[0]) {
            case "register1":
                return register(params);
            case "register2":
                return activate(params);
            case "register4":
                return updateUser(params);
            case "login":
                return login(params);
            case "changeimei":
                return changeImei(params);
            case "getads2":
                return withUser(param(params, 3), user -> list(catalogue.get("ads"), "me"));
            case "promocodelist":
                return withUser(param(params, 3), this::promoCodeList);
            case "billlist":
                return list(catalogue.get("billCities"), "me");
            case "taxilist":
                return taxis(param(params, 4));
            case "transferpricelist":
                return list(filter(catalogue.getAsJsonArray("transfers"), "servicetag", param(params, 3)), param(params, 4));
            case "assistpricelist":
                return list(filter(catalogue.getAsJsonArray("assists"), "service", param(params, 3)), param(params, 4));
            case "rentacarpricelist":
                return rentacars(param(params, 4));
            case "servicelist4":
                return ticketList(param(params, 3));
            case "serviceinsuretravellist":
                return insuranceList(param(params, 4), param(params, 5));
            case "serviceinfo":
                return insurancePrice(param(params, 4), param(params, 5), param(params, 6));
            case "service":
                return withUser(param(params, 3), user -> payments.service(user, params));
            case "gettransactionpdf":
                return withUser(param(params, 3), user -> transactionPdf(user, param(params, 4)));
            case "sendsms":
                return withUser(param(params, 3), user -> smsReport(user, params));
            case "serviceuseticket":
                return withUser(param(params, 3), user -> useTicket(param(params, 4)));
            default:
                return error("100");
        }
    }

    static String param(String[] params, int index) {
        return index < params.length ? params[index] : "";
    }

    static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("Error", "000");
        return answer;
    }

    private static JsonObject error(String code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Error", code);
        return answer;
    }

    private interface UserAnswer {
        JsonObject answer(State.User user);
    }

    /** Runs the answer for the user of a session token, or answers 120/121 for a bad token. */
    private JsonObject withUser(String token, UserAnswer answer) {
        for (State.User user : state.users.values()) {
            if (token.equals(user.token)) {
                if (user.tokenTime.plusHours(SESSION_HOURS).isBefore(LocalDateTime.now())) {
                    return error("121");
                }
                return answer.answer(user);
            }
        }
        return error("120");
    }

    /**
     * register1: IMEI, email, name, phone, address, zip (the app's PostParams.registerUser slots
     * carry these). A phone registers anew, keeping its UserID, and gets a new 4-digit code by SMS.
     * Status "0002" code sent, "0001" invalid phone or email, "0004" phone blocked for a while.
     */
    private JsonObject register(String[] params) {
        String email = param(params, 4);
        String phone = param(params, 6);
        JsonObject answer = ok();
        if (!phone.matches("\\d{8,15}") || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            answer.addProperty("Status", "0001");
            return answer;
        }
        State.User user = state.userByPhone(phone);
        if (user != null && isBlocked(user)) {
            answer.addProperty("Status", "0004");
            return answer;
        }
        if (user == null) {
            user = new State.User(state.newUserId(), phone);
            state.users.put(user.userId, user);
        }
        user.imei = param(params, 3);
        user.email = email;
        user.name = param(params, 5);
        user.address = param(params, 7);
        user.zip = param(params, 8);
        user.activated = false;
        user.token = null;
        user.wrongCodes = 0;
        user.activationCode = String.format("%04d", random.nextInt(10000));
        state.sms.add(new State.Sms(phone, "Vaš aktivacioni kod je " + user.activationCode + "."));
        answer.addProperty("Status", "0002");
        answer.addProperty("UserID", user.userId);
        return answer;
    }

    private static boolean isBlocked(State.User user) {
        return user.blockedUntil != null && user.blockedUntil.isAfter(LocalDateTime.now());
    }

    /**
     * register2: UserID, code. Status "0000" activated (new users get the welcome promo codes),
     * "0003" wrong code, "0004" blocked after repeated wrong codes, "0001" no code pending.
     */
    private JsonObject activate(String[] params) {
        State.User user = state.users.get(param(params, 3));
        JsonObject answer = ok();
        if (user != null && isBlocked(user)) {
            answer.addProperty("Status", "0004");
        } else if (user == null || user.activationCode == null) {
            answer.addProperty("Status", "0001");
        } else if (!user.activationCode.equals(param(params, 4))) {
            user.wrongCodes++;
            if (user.wrongCodes >= WRONG_CODES_BEFORE_BLOCK) {
                user.activationCode = null;
                user.blockedUntil = LocalDateTime.now().plusMinutes(BLOCK_MINUTES);
                answer.addProperty("Status", "0004");
            } else {
                answer.addProperty("Status", "0003");
            }
        } else {
            user.activated = true;
            user.activationCode = null;
            if (!user.welcomeCodesGranted) {
                user.welcomeCodesGranted = true;
                for (JsonElement template : catalogue.getAsJsonArray("welcomePromoCodes")) {
                    payments.grantPromoCode(user, template.getAsJsonObject());
                }
            }
            answer.addProperty("Status", "0000");
        }
        return answer;
    }

    /** register4: token, name, address, zip (the slots of PostParams.updateUser as called). */
    private JsonObject updateUser(String[] params) {
        return withUser(param(params, 3), user -> {
            user.name = param(params, 4);
            user.address = param(params, 5);
            user.zip = param(params, 6);
            JsonObject answer = ok();
            answer.addProperty("Status", "0000");
            return answer;
        });
    }

    /** login: UserID, IMEI, platform, app version. Gives a new session token. */
    private JsonObject login(String[] params) {
        State.User user = state.users.get(param(params, 3));
        String version = param(params, 6);
        if (!version.matches("\\d+(\\.\\d+)?")
                || new BigDecimal(version).compareTo(new BigDecimal(catalogue.get("minAppVersion").getAsString())) < 0) {
            return error("110");
        }
        if (user == null || !user.activated || !param(params, 4).equals(user.imei)) {
            return error("101");
        }
        user.token = hex(16);
        user.tokenTime = LocalDateTime.now();
        JsonObject answer = ok();
        answer.addProperty("Token", user.token);
        return answer;
    }

    /** changeimei: UserID, new IMEI of the activated user's device. */
    private JsonObject changeImei(String[] params) {
        State.User user = state.users.get(param(params, 3));
        if (user == null || !user.activated || param(params, 4).isEmpty()) {
            return error("101");
        }
        user.imei = param(params, 4);
        return ok();
    }

    private String hex(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        StringBuilder out = new StringBuilder();
        for (byte b : value) {
            out.append(String.format("%02x", b & 0xFF));
        }
        return out.toString();
    }

    /** The user's promo codes that still have a balance, or JSON null when there are none. */
    private JsonObject promoCodeList(State.User user) {
        JsonArray codes = new JsonArray();
        for (State.PromoCode code : state.promoCodes) {
            if (code.userId.equals(user.userId) && code.amount > 0) {
                JsonObject item = new JsonObject();
                item.addProperty("promoCodeID", code.promoCodeId);
                item.addProperty("ruleID", code.ruleId);
                item.addProperty("service", code.service);
                item.addProperty("serviceTag", code.serviceTag);
                item.addProperty("amount", code.amount);
                item.addProperty("name", code.name);
                item.addProperty("link", code.link);
                item.addProperty("linkInfo", code.linkInfo);
                item.addProperty("backImgUrl", code.backImgUrl);
                item.addProperty("active", 1);
                codes.add(item);
            }
        }
        JsonObject answer = ok();
        answer.add("JSON", codes.size() == 0 ? JsonNull.INSTANCE : codes);
        return answer;
    }

    /** A catalogue part in the language asked for, under "JSON". */
    private static JsonObject list(JsonElement part, String language) {
        JsonObject answer = ok();
        answer.add("JSON", localize(part, language));
        return answer;
    }

    /**
     * A copy of the catalogue text with each {"me": ..., "en": ...} pair replaced by the text in
     * the language ("en", otherwise "me").
     */
    static JsonElement localize(JsonElement element, String language) {
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.size() == 2 && object.has("me") && object.has("en")) {
                return localize(object.get(language.equals("en") ? "en" : "me"), language);
            }
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                copy.add(entry.getKey(), localize(entry.getValue(), language));
            }
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            element.getAsJsonArray().forEach(item -> copy.add(localize(item, language)));
            return copy;
        }
        return element;
    }

    private static JsonArray filter(JsonArray entries, String key, String value) {
        JsonArray matching = new JsonArray();
        for (JsonElement entry : entries) {
            if (entry.getAsJsonObject().get(key).getAsString().equals(value)) {
                matching.add(entry);
            }
        }
        return matching;
    }

    /** The taxis without serviceTag, which only the payment check needs. */
    private JsonObject taxis(String language) {
        JsonArray taxis = localize(catalogue.get("taxis"), language).getAsJsonArray();
        taxis.forEach(taxi -> taxi.getAsJsonObject().remove("serviceTag"));
        JsonObject answer = ok();
        answer.add("JSON", taxis);
        return answer;
    }

    private JsonObject rentacars(String language) {
        JsonObject rentacars = localize(catalogue.get("rentacars"), language).getAsJsonObject();
        JsonObject answer = ok();
        answer.add("JSON", rentacars.get("cars"));
        answer.add("JSON1", rentacars.get("locations"));
        answer.add("JSON2", rentacars.get("distances"));
        return answer;
    }

    /**
     * servicelist4 "event" or "course": {"Ticket": [...]}, with validDate counted from today and
     * the tickets sold here added to soldTickets.
     */
    private JsonObject ticketList(String kind) {
        JsonObject answer = ok();
        JsonElement entries = catalogue.get(kind.equals("event") ? "events" : kind.equals("course") ? "courses" : "");
        if (entries == null) {
            answer.add("JSON", JsonNull.INSTANCE);
            return answer;
        }
        JsonArray tickets = new JsonArray();
        for (JsonElement element : entries.getAsJsonArray()) {
            JsonObject entry = element.getAsJsonObject().deepCopy();
            entry.addProperty("validDate", Payments.validDate(entry).toString());
            entry.remove("validInDays");
            entry.addProperty("soldTickets", Payments.soldTickets(state, entry));
            tickets.add(entry);
        }
        JsonObject json = new JsonObject();
        json.add("Ticket", tickets);
        answer.add("JSON", json);
        return answer;
    }

    private JsonObject insuranceList(String insurer, String language) {
        JsonElement insurance = catalogue.get(insurer.toLowerCase());
        JsonObject answer = ok();
        answer.add("JSON", insurance == null ? JsonNull.INSTANCE
                : localize(insurance.getAsJsonObject().get("list"), language));
        return answer;
    }

    /**
     * serviceinfo "insuretravel": the premium of a travel policy. SAVA gets the Base64 JSON of
     * InsureTravelSavaPriceRequest and answers {status, user, iznos, action, test, polisaID} (the
     * quote is kept under polisaID for the payment) or {message}. UNIQA gets the Base64URL JSON of
     * InsureTravelUniqaRequest and answers {insureTraveUniqaPremium: [packages]} or {message}.
     */
    private JsonObject insurancePrice(String insurer, String payload, String language) {
        JsonObject request = Payments.decodeJson(payload);
        String message;
        if (request == null) {
            message = text(language, "Neispravan zahtjev.", "Invalid request.");
        } else {
            try {
                JsonObject result = insurer.equals("SAVA") ? savaPrice(request, language)
                        : insurer.equals("UNIQA") ? uniqaPrice(request, language) : null;
                if (result == null) {
                    message = text(language, "Nepoznat osiguravač.", "Unknown insurer.");
                } else {
                    JsonObject answer = ok();
                    answer.add("JSON", result);
                    return answer;
                }
            } catch (Refusal refusal) {
                message = text(language, refusal.me, refusal.en);
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("message", message);
        JsonObject answer = ok();
        answer.add("JSON", json);
        return answer;
    }

    private static String text(String language, String me, String en) {
        return language.equals("en") ? en : me;
    }

    /** A refused insurance request, with its message in both languages. */
    static class Refusal extends RuntimeException {
        final String me;
        final String en;

        Refusal(String me, String en) {
            super(en);
            this.me = me;
            this.en = en;
        }
    }

    private JsonObject savaPrice(JsonObject request, String language) {
        JsonObject sava = catalogue.getAsJsonObject("sava");
        String type = Payments.string(request, "tipOsiguranja");
        String area = Payments.string(request, "podrucje");
        String sum = Payments.string(request, "suma");
        JsonObject rules = sava.getAsJsonObject("types").getAsJsonObject(type);
        if (rules == null || !sava.getAsJsonObject("dailyRate").has(area) || !sava.getAsJsonObject("amountFactor").has(sum)) {
            throw new Refusal("Nepoznat tip osiguranja, područje ili suma.", "Unknown insurance type, area or sum.");
        }
        LocalDate start = Payments.date(Payments.string(request, "datumPocetka"), "yyyy-MM-dd");
        LocalDate end = Payments.date(Payments.string(request, "datumZavrsetka"), "yyyy-MM-dd");
        if (start == null || end == null || start.isBefore(LocalDate.now()) || !end.isAfter(start)) {
            throw new Refusal("Neispravni datumi putovanja.", "Invalid travel dates.");
        }
        long span = ChronoUnit.DAYS.between(start, end);
        if (span < rules.get("minSpanDays").getAsInt() || span > rules.get("maxSpanDays").getAsInt()) {
            throw new Refusal("Trajanje putovanja nije dozvoljeno za ovaj tip osiguranja.",
                    "The trip length is not allowed for this insurance type.");
        }
        long days = span + 1;
        if (rules.has("daysTyped")) {
            int typed = request.has("periodBoravka") && !request.get("periodBoravka").isJsonNull()
                    ? request.get("periodBoravka").getAsInt() : 0;
            if (typed < 1 || typed > days) {
                throw new Refusal("Neispravan broj dana boravka.", "Invalid number of days abroad.");
            }
            days = typed;
        }
        JsonArray persons = request.has("lica") ? request.getAsJsonArray("lica") : new JsonArray();
        int count = request.has("brojOsiguranihLica") ? request.get("brojOsiguranihLica").getAsInt() : 0;
        if (count != persons.size() || count < rules.get("minPersons").getAsInt() || count > rules.get("maxPersons").getAsInt()) {
            throw new Refusal("Broj osiguranih lica nije dozvoljen.", "The number of insured persons is not allowed.");
        }
        List<String> lines = new ArrayList<>();
        for (JsonElement element : persons) {
            JsonObject person = element.getAsJsonObject();
            String name = Payments.string(person, "ime") + " " + Payments.string(person, "prezime");
            if (Payments.string(person, "ime").isEmpty() || Payments.string(person, "prezime").isEmpty()
                    || !Payments.string(person, "jmbg").matches("\\d{13}") || Payments.string(person, "pasos").isBlank()) {
                throw new Refusal("Neispravni podaci osiguranika: " + name.trim(), "Invalid insured person data: " + name.trim());
            }
            lines.add("Osigurano lice: " + name + ", JMBG " + Payments.string(person, "jmbg")
                    + ", pasoš " + Payments.string(person, "pasos"));
        }
        JsonArray contractors = request.has("ugovarac") ? request.getAsJsonArray("ugovarac") : new JsonArray();
        JsonObject contractor = contractors.size() == 1 ? contractors.get(0).getAsJsonObject() : new JsonObject();
        String contractorName = (Payments.string(contractor, "ime") + " " + Payments.string(contractor, "prezime")).trim();
        if (Payments.string(contractor, "ime").isEmpty() || Payments.string(contractor, "prezime").isEmpty()
                || Payments.string(contractor, "adresa").isEmpty() || !Payments.string(contractor, "email").contains("@")) {
            throw new Refusal("Neispravni podaci ugovarača.", "Invalid policy holder data.");
        }

        double percent = 0;
        for (Map.Entry<String, JsonElement> surcharge : sava.getAsJsonObject("surchargePercent").entrySet()) {
            if (request.has(surcharge.getKey()) && request.get(surcharge.getKey()).getAsInt() == 1) {
                percent += surcharge.getValue().getAsDouble();
            }
        }
        long premium = Math.round(sava.getAsJsonObject("dailyRate").get(area).getAsInt() * days * count
                * sava.getAsJsonObject("amountFactor").get(sum).getAsDouble() * rules.get("factor").getAsDouble()
                * (1 + percent / 100));
        premium = Math.max(premium, sava.get("minimumPremium").getAsInt());
        for (Map.Entry<String, JsonElement> surcharge : sava.getAsJsonObject("surchargeFlat").entrySet()) {
            if (request.has(surcharge.getKey()) && request.get(surcharge.getKey()).getAsInt() == 1) {
                premium += surcharge.getValue().getAsInt();
            }
        }

        lines.add(0, "Ugovarač: " + contractorName + ", " + Payments.string(contractor, "adresa"));
        lines.add(0, "Period: " + start + " - " + end + " (" + days + " dana), suma osiguranja " + sum + " EUR");
        lines.add("Premija: " + Payments.euros((int) premium) + " EUR");
        State.Policy policy = new State.Policy(state.newPolicyId(), "SAVA", (int) premium, lines);
        state.policies.put(policy.number, policy);

        JsonObject result = new JsonObject();
        result.addProperty("status", "success");
        result.addProperty("user", contractorName);
        result.addProperty("iznos", Payments.euros((int) premium));
        result.addProperty("action", "calculate");
        result.addProperty("test", true);
        result.addProperty("polisaID", Integer.parseInt(policy.number));
        return result;
    }

    private JsonObject uniqaPrice(JsonObject request, String language) {
        JsonObject uniqa = catalogue.getAsJsonObject("uniqa");
        String area = Payments.string(request, "insureTravelArea");
        int days = request.has("noOfDays") ? request.get("noOfDays").getAsInt() : 0;
        LocalDate start = Payments.date(Payments.string(request, "startOfInsurance"), "yyyy-MM-dd");
        JsonArray persons = request.has("insuredPersons") ? request.getAsJsonArray("insuredPersons") : new JsonArray();
        if (!uniqa.getAsJsonObject("dailyRate").has(area) || days < 1 || days > 365) {
            throw new Refusal("Nepoznato područje ili neispravan broj dana.", "Unknown area or invalid number of days.");
        }
        if (start == null || start.isBefore(LocalDate.now())) {
            throw new Refusal("Neispravan početak osiguranja.", "Invalid start of insurance.");
        }
        int passengers = request.has("numberOfPassengers") ? request.get("numberOfPassengers").getAsInt() : 0;
        if (persons.size() == 0 || persons.size() != passengers
                || persons.size() > uniqa.getAsJsonObject("list").get("maxPersons").getAsInt()) {
            throw new Refusal("Neispravan broj putnika.", "Invalid number of passengers.");
        }
        double percent = 0;
        TreeSet<String> surcharges = new TreeSet<>();
        if (request.has("surcharge") && request.get("surcharge").isJsonArray()) {
            for (JsonElement id : request.getAsJsonArray("surcharge")) {
                JsonElement surchargePercent = uniqa.getAsJsonObject("surchargePercent").get(id.getAsString());
                if (surchargePercent == null) {
                    throw new Refusal("Nepoznat doplatak.", "Unknown surcharge.");
                }
                surcharges.add(id.getAsString());
                percent += surchargePercent.getAsDouble();
            }
        }
        State.UniqaQuote quote = new State.UniqaQuote(area, days, start.toString(), new ArrayList<>(surcharges));
        JsonArray packages = new JsonArray();
        for (JsonElement element : uniqa.getAsJsonArray("packages")) {
            JsonObject travelPackage = element.getAsJsonObject();
            List<Integer> premiums = new ArrayList<>();
            JsonArray individual = new JsonArray();
            for (JsonElement personElement : persons) {
                JsonElement ageFactor = uniqa.getAsJsonObject("ageFactor").get(Payments.string(personElement.getAsJsonObject(), "insureTravelYearsID"));
                if (ageFactor == null) {
                    throw new Refusal("Nepoznata starosna grupa.", "Unknown age group.");
                }
                long premium = Math.round(uniqa.getAsJsonObject("dailyRate").get(area).getAsInt() * days * ageFactor.getAsDouble()
                        * travelPackage.get("factor").getAsDouble() * (1 + percent / 100));
                premium = Math.max(premium, uniqa.get("minimumPremium").getAsInt());
                premiums.add((int) premium);
                JsonObject price = new JsonObject();
                price.addProperty("passangerIndex", String.valueOf(premiums.size()));
                price.addProperty("totalPremium", Payments.euros((int) premium));
                individual.add(price);
            }
            String packageId = travelPackage.get("packageID").getAsString();
            quote.premiums.put(packageId, premiums);
            JsonObject item = new JsonObject();
            item.add("packageName", localize(travelPackage.get("packageName"), language));
            item.add("packageDescription", localize(travelPackage.get("packageDescription"), language));
            item.add("insureTravelUniqaPremiumIndividual", individual);
            packages.add(item);
        }
        state.uniqaQuotes.add(quote);
        JsonObject result = new JsonObject();
        result.add("insureTraveUniqaPremium", packages);
        return result;
    }

    /** gettransactionpdf: token, transaction id. The fields of data/TransactionPDF, or JSON null. */
    private JsonObject transactionPdf(State.User user, String id) {
        State.Transaction transaction = state.transaction(id);
        JsonObject answer = ok();
        if (transaction == null || !transaction.userId.equals(user.userId)) {
            answer.add("JSON", JsonNull.INSTANCE);
            return answer;
        }
        JsonObject pdf = new JsonObject();
        pdf.addProperty("TransactionID", transaction.id);
        pdf.addProperty("Timestamp", transaction.time.format(DateTimeFormatter.ofPattern("dd.MM.yyyy. HH:mm:ss")));
        pdf.addProperty("Service", transaction.service);
        pdf.addProperty("ServiceTag", transaction.serviceTag);
        pdf.addProperty("SubscriberID", transaction.subscriber);
        pdf.addProperty("Amount", transaction.amount);
        pdf.addProperty("Card", transaction.card);
        pdf.addProperty("Name", user.name);
        answer.add("JSON", pdf);
        return answer;
    }

    /** sendsms: token, the user's phone, the SMS text, the number it went to. */
    private JsonObject smsReport(State.User user, String[] params) {
        state.smsReports.add(new State.SmsReport(user.userId, param(params, 4), param(params, 5), param(params, 6)));
        return ok();
    }

    /** serviceuseticket: token, ticket id. Response "000" let in, "057" unknown or already used. */
    private JsonObject useTicket(String ticketId) {
        JsonObject answer = ok();
        answer.addProperty("Response", "057");
        for (State.Ticket ticket : state.tickets) {
            if (ticket.ticketId.equals(ticketId) && !ticket.used) {
                ticket.used = true;
                answer.addProperty("Response", "000");
            }
        }
        return answer;
    }

    static String base64(String value) {
        return Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8));
    }

}
