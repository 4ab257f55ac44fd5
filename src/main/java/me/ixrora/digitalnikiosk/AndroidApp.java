/*
 * Holds the state that the screens share for the whole process: one instance, set in onCreate and
 * reached through getInstance, with the database handler, the database passphrase and in-memory
 * lists of the user, saved cards, transactions and ads. On start it sets up the environment,
 * analytics and the SQLCipher native libraries before it builds the DatabaseHandler. Only when a
 * passphrase was stored before does it decrypt that passphrase and fill the lists from the
 * database. The getters return the lists themselves, so changes made through the add, update and
 * remove methods reach every holder, until a setter replaces a list with another object.
 */
package me.ixrora.digitalnikiosk;

import android.app.Application;
import android.util.Base64;
import android.util.Log;

import net.sqlcipher.database.SQLiteDatabase;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

import me.ixrora.digitalnikiosk.data.Ad;
import me.ixrora.digitalnikiosk.data.CreditCard;
import me.ixrora.digitalnikiosk.data.Transaction;
import me.ixrora.digitalnikiosk.data.User;
import me.ixrora.digitalnikiosk.database.DatabaseHandler;
import me.ixrora.digitalnikiosk.utils.Analytics;
import me.ixrora.digitalnikiosk.utils.Constants;
import me.ixrora.digitalnikiosk.utils.Preferences;
import me.ixrora.digitalnikiosk.utils.Setup;

/**
 * The application. It sets up the environment, analytics and the database passphrase at start,
 * and keeps the user, cards, transactions and ads that the screens share.
 */
public class AndroidApp extends Application {

    /**
     * Ads with this bin are promo-code ads, and getPromoCodeAd returns the first of them.
     */
    private static final String PROMO_CODE_AD_BIN = "promocode";

    /**
     * Null until onCreate runs, and assigned there before anything else, so getInstance works for
     * the calls that follow.
     */
    private static AndroidApp instance;

    private DatabaseHandler db;
    /**
     * Stays null when no passphrase was stored or decrypting it failed, until setPassphrase fills
     * it in.
     */
    private String passphrase;
    /**
     * Null when the stored user has no id.
     */
    private User currentUser;
    /**
     * Starts empty and stays so until loadData or setCreditCards replaces it.
     */
    private ArrayList<CreditCard> creditCards = new ArrayList<>();
    private ArrayList<Transaction> transactions = new ArrayList<>();
    private ArrayList<Ad> ads = new ArrayList<>();

    public static AndroidApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        Setup.setEnvironment();
        Analytics.initFirebaseAnalytics(this);
        // The SQLCipher native libraries are loaded before the DatabaseHandler is built on the
        // next line.
        SQLiteDatabase.loadLibs(this);
        db = new DatabaseHandler(this);

        // On the first run SplashActivity creates the passphrase; later runs decrypt the stored one.
        if (Preferences.isDatabaseCodeCreated()) {
            // Any failure here, such as a missing keystore entry or bad ciphertext, is only
            // logged, so the passphrase stays null and the lists stay empty.
            try {
                passphrase = decryptPassphrase(Preferences.getToken());
                loadData();
            } catch (Exception e) {
                Log.d("AndroidApp", "passphrase not restored: " + e);
            }
        }
    }

    /**
     * The reverse of SplashActivity.setDbEncryption: the Base64 RSA ciphertext is decrypted with
     * the keystore private key.
     */
    private String decryptPassphrase(String token) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android keystore must be loaded, here with a null parameter, before its entries can
        // be read.
        keyStore.load(null);
        // The entry under Constants.ALIAS must be a private key entry; a missing entry gives null
        // and the call throws, which onCreate catches.
        PrivateKey privateKey = ((KeyStore.PrivateKeyEntry) keyStore.getEntry(Constants.ALIAS, null)).getPrivateKey();

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // The token is Base64 text, and the decrypted bytes are read as UTF-8 to give the
        // passphrase string.
        return new String(cipher.doFinal(Base64.decode(token, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    private void loadData() {
        User user = db.getUser();
        // A user object whose id is null counts as no user, so currentUser is then null.
        currentUser = user.getId() != null ? user : null;
        creditCards = db.getAllCreditCards();
        transactions = db.getAllTransactions();
    }

    public DatabaseHandler getDb() {
        return db;
    }

    public String getPassphrase() {
        return passphrase;
    }

    public void setPassphrase(String passphrase) {
        this.passphrase = passphrase;
    }

    public User getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(User currentUser) {
        this.currentUser = currentUser;
    }

    public List<CreditCard> getCreditCards() {
        return creditCards;
    }

    public void setCreditCards(ArrayList<CreditCard> creditCards) {
        this.creditCards = creditCards;
    }

    public void addCreditCard(CreditCard creditCard) {
        creditCards.add(creditCard);
    }

    /**
     * Walks backwards so that removing one element does not skip the next, and removes every card
     * with that number.
     */
    public void removeCreditCard(String number) {
        for (int i = creditCards.size() - 1; i >= 0; i--) {
            if (creditCards.get(i).getNumber().equals(number)) {
                creditCards.remove(i);
            }
        }
    }

    /**
     * Matches on the alias and returns the first match, or null when none matches.
     */
    public CreditCard getCreditCardByName(String alias) {
        for (CreditCard creditCard : creditCards) {
            if (creditCard.getAlias().equals(alias)) {
                return creditCard;
            }
        }
        return null;
    }

    /**
     * The live list: screens that keep it see additions, updates and deletions.
     */
    public ArrayList<Transaction> getAllTransactions() {
        return transactions;
    }

    public void addTransaction(Transaction transaction) {
        // Inserted at index 0, so the most recently added transaction comes first.
        transactions.add(0, transaction);
    }

    /**
     * Changes every transaction with that id in place; an unknown id changes nothing.
     */
    public void updateTransaction(String id, String date, String status) {
        for (Transaction transaction : transactions) {
            if (transaction.getId().equals(id)) {
                transaction.setDate(date);
                transaction.setStatus(status);
            }
        }
    }

    /**
     * Walks backwards so that removals do not skip elements, and removes every transaction with
     * that id.
     */
    public void deleteTransaction(String id) {
        for (int i = transactions.size() - 1; i >= 0; i--) {
            if (transactions.get(i).getId().equals(id)) {
                transactions.remove(i);
            }
        }
    }

    public ArrayList<Ad> getAds() {
        return ads;
    }

    public void setAds(ArrayList<Ad> ads) {
        this.ads = ads;
    }

    /**
     * The ads whose bin is the given module code (or "main" for the home screen).
     */
    public ArrayList<Ad> getSponsorBannersForBin(String bin) {
        // Builds a new list on each call, so callers can change it without touching ads; the list
        // is empty when nothing matches.
        ArrayList<Ad> banners = new ArrayList<>();
        for (Ad ad : ads) {
            // The bin argument must not be null, while ads whose bin is null are just skipped.
            if (bin.equals(ad.getBin())) {
                banners.add(ad);
            }
        }
        return banners;
    }

    public Ad getPromoCodeAd() {
        for (Ad ad : ads) {
            if (PROMO_CODE_AD_BIN.equals(ad.getBin())) {
                return ad;
            }
        }
        return null;
    }
}
