package apistub;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the API stand-in keeps in memory. Everything here is made by the requests it answered;
 * nothing is filled in at start.
 */
public class State {

    final Map<String, User> users = new LinkedHashMap<>();
    final List<Sms> sms = new ArrayList<>();
    final List<Transaction> transactions = new ArrayList<>();
    final List<PromoCode> promoCodes = new ArrayList<>();
    final List<Ticket> tickets = new ArrayList<>();
    final List<SmsReport> smsReports = new ArrayList<>();
    final Map<String, Policy> policies = new LinkedHashMap<>();
    final List<UniqaQuote> uniqaQuotes = new ArrayList<>();
    final Map<String, PendingPayment> pendingPayments = new HashMap<>();
    /** Tickets sold through this server per serviceListID, added to the catalogue's soldTickets. */
    final Map<String, Integer> soldTickets = new HashMap<>();

    private int nextUserId = 1001;
    private int nextTransactionId = 100001;
    private int nextTicketId = 500001;
    private int nextPolicyId = 70001;
    private int nextPromoCodeId = 3001;
    private int nextPaymentId = 1;

    String newUserId() {
        return String.valueOf(nextUserId++);
    }

    String newTransactionId() {
        return String.valueOf(nextTransactionId++);
    }

    String newTicketId() {
        return String.valueOf(nextTicketId++);
    }

    String newPolicyId() {
        return String.valueOf(nextPolicyId++);
    }

    String newPromoCodeId() {
        return String.valueOf(nextPromoCodeId++);
    }

    String newPaymentId() {
        return String.format("PAY%06d", nextPaymentId++);
    }

    User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    Transaction transaction(String id) {
        for (Transaction transaction : transactions) {
            if (transaction.id.equals(id)) {
                return transaction;
            }
        }
        return null;
    }

    /** A registered phone: its data, the device (IMEI) it registered from and its session. */
    public static class User {
        final String userId;
        String name;
        String phone;
        String email;
        String address;
        String zip;
        String imei;
        String token;
        LocalDateTime tokenTime;
        boolean activated;
        String activationCode;
        int wrongCodes;
        LocalDateTime blockedUntil;
        boolean welcomeCodesGranted;

        User(String userId, String phone) {
            this.userId = userId;
            this.phone = phone;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }

        public String getZip() {
            return zip;
        }

        public String getImei() {
            return imei;
        }

        public String getToken() {
            return token;
        }

        public boolean isActivated() {
            return activated;
        }

        public String getActivationCode() {
            return activationCode;
        }
    }

    /** An SMS the server sent, as the phone with that number receives it. */
    public static class Sms {
        final String phone;
        final String text;

        Sms(String phone, String text) {
            this.phone = phone;
            this.text = text;
        }

        public String getPhone() {
            return phone;
        }

        public String getText() {
            return text;
        }
    }

    /** A payment, refusal or reversal. Amounts are in cents; status "000" is paid, "999" reversed. */
    public static class Transaction {
        final String id;
        LocalDateTime time;
        final String userId;
        final String service;
        final String serviceTag;
        final String subscriber;
        final int amount;
        final String card;
        final String promoCodeId;
        String status;
        String ticketId = "";
        String ticketMeta = "";
        String reversalOf;

        Transaction(String id, String userId, String service, String serviceTag, String subscriber,
                    int amount, String card, String promoCodeId, String status) {
            this.id = id;
            this.time = LocalDateTime.now();
            this.userId = userId;
            this.service = service;
            this.serviceTag = serviceTag;
            this.subscriber = subscriber;
            this.amount = amount;
            this.card = card;
            this.promoCodeId = promoCodeId;
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public LocalDateTime getTime() {
            return time;
        }

        public String getUserId() {
            return userId;
        }

        public String getService() {
            return service;
        }

        public String getServiceTag() {
            return serviceTag;
        }

        public String getSubscriber() {
            return subscriber;
        }

        public int getAmount() {
            return amount;
        }

        public String getCard() {
            return card;
        }

        public String getStatus() {
            return status;
        }

        public String getTicketId() {
            return ticketId;
        }

        public String getTicketMeta() {
            return ticketMeta;
        }

        /** A test's hook: the transaction as if made that many minutes earlier (reversals count from it). */
        public void backdate(long minutes) {
            time = time.minusMinutes(minutes);
        }

        /** For a reversal, the id of the transaction it reversed; null otherwise. */
        public String getReversalOf() {
            return reversalOf;
        }
    }

    /** A promo code a user holds; amount is its balance in cents, spent by promo payments. */
    public static class PromoCode {
        final String promoCodeId;
        final String userId;
        final String ruleId;
        final String service;
        final String serviceTag;
        int amount;
        final String name;
        final String link;
        final String linkInfo;
        final String backImgUrl;

        PromoCode(String promoCodeId, String userId, String ruleId, String service, String serviceTag, int amount,
                  String name, String link, String linkInfo, String backImgUrl) {
            this.promoCodeId = promoCodeId;
            this.userId = userId;
            this.ruleId = ruleId;
            this.service = service;
            this.serviceTag = serviceTag;
            this.amount = amount;
            this.name = name;
            this.link = link;
            this.linkInfo = linkInfo;
            this.backImgUrl = backImgUrl;
        }

        public String getPromoCodeId() {
            return promoCodeId;
        }

        public String getUserId() {
            return userId;
        }

        public String getService() {
            return service;
        }

        public int getAmount() {
            return amount;
        }

        public String getName() {
            return name;
        }
    }

    /** A ticket, voucher or policy number handed out with a paid transaction. */
    public static class Ticket {
        final String ticketId;
        final String transactionId;
        final String userId;
        final String service;
        final String serviceTag;
        boolean used;

        Ticket(String ticketId, String transactionId, String userId, String service, String serviceTag) {
            this.ticketId = ticketId;
            this.transactionId = transactionId;
            this.userId = userId;
            this.service = service;
            this.serviceTag = serviceTag;
        }

        public String getTicketId() {
            return ticketId;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getService() {
            return service;
        }

        public String getServiceTag() {
            return serviceTag;
        }

        public boolean isUsed() {
            return used;
        }
    }

    /** A parking SMS the app reported ("sendsms"). */
    public static class SmsReport {
        final String userId;
        final String phone;
        final String message;
        final String number;
        final LocalDateTime time = LocalDateTime.now();

        SmsReport(String userId, String phone, String message, String number) {
            this.userId = userId;
            this.phone = phone;
            this.message = message;
            this.number = number;
        }

        public String getUserId() {
            return userId;
        }

        public String getPhone() {
            return phone;
        }

        public String getMessage() {
            return message;
        }

        public String getNumber() {
            return number;
        }
    }

    /** An insurance quote (SAVA, until paid) or an issued policy; premium in cents. */
    static class Policy {
        final String number;
        final String insurer;
        final int premium;
        final List<String> lines;
        boolean paid;

        Policy(String number, String insurer, int premium, List<String> lines) {
            this.number = number;
            this.insurer = insurer;
            this.premium = premium;
            this.lines = lines;
        }
    }

    /** A UNIQA price request and the premiums it was quoted, per package and insured person. */
    static class UniqaQuote {
        final String area;
        final int days;
        final String start;
        final List<String> surcharges;
        final Map<String, List<Integer>> premiums = new LinkedHashMap<>();

        UniqaQuote(String area, int days, String start, List<String> surcharges) {
            this.area = area;
            this.days = days;
            this.start = start;
            this.surcharges = surcharges;
        }
    }

    /** A card payment waiting for its 3-D Secure result. */
    static class PendingPayment {
        final String paymentId;
        final String pareq;
        final String userId;
        final String cardNumber;
        final String service;
        final String serviceTag;
        final String subscriber;
        final int amount;
        String pares;

        PendingPayment(String paymentId, String pareq, String userId, String cardNumber, String service,
                       String serviceTag, String subscriber, int amount) {
            this.paymentId = paymentId;
            this.pareq = pareq;
            this.userId = userId;
            this.cardNumber = cardNumber;
            this.service = service;
            this.serviceTag = serviceTag;
            this.subscriber = subscriber;
            this.amount = amount;
        }
    }
}
