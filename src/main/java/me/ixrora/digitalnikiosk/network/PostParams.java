/*
 * Builds the string arrays sent to the server for each operation, with each value fixed in its
 * position. Every array starts with the operation name, the literal "test" and the app key from
 * Setup, followed by the values of that operation. Values come from the arguments, from
 * Preferences (user token, IMEI and selected language) and from the current user held by
 * AndroidApp. Methods that read the current user therefore need one to be set first. The payment
 * and reversal builders share one layout, in which a promo code fills the card expiry, CVV and
 * owner slots with fixed constants.
 */
package me.ixrora.digitalnikiosk.network;

import android.text.TextUtils;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.data.CreditCard;
import me.ixrora.digitalnikiosk.data.PromoCode;
import me.ixrora.digitalnikiosk.data.Transaction;
import me.ixrora.digitalnikiosk.utils.Constants;
import me.ixrora.digitalnikiosk.utils.Preferences;
import me.ixrora.digitalnikiosk.utils.Setup;
import me.ixrora.digitalnikiosk.utils.helpers.EncodeHelper;

public class PostParams {

    public static String[] registerUser(String fname,String lname, String email,String phone,String pass){
        // The new IMEI is stored before the array is built, so the array reads back the value just
        // saved; each registration replaces any earlier IMEI, and loginUser later sends the stored
        // one.
        Preferences.setIMEI(EncodeHelper.getRandomHexString(16));
        return new String[]{ "register1","test",Setup.getAppKey(),Preferences.getIMEI(),fname,lname,email, EncodeHelper.removeSpecialCharacters(phone),pass};
    }

    public static String[] updateUser(String fullname,String phone,String email ){
        // Identifies the user by the stored token, not by the user id that activateUser and
        // changeIMEI send.
        return new String[]{ "register4","test",Setup.getAppKey(),Preferences.getUserToken(),fullname, EncodeHelper.removeSpecialCharacters(phone),email};
    }

    public static String[] activateUser(String code){
        return new String[]{ "register2","test",Setup.getAppKey(), AndroidApp.getInstance().getCurrentUser().getId(),code};
    }

    public static String[] changeIMEI(String pass){
        return new String[]{ "changeimei","test",Setup.getAppKey(),AndroidApp.getInstance().getCurrentUser().getId(),pass};
    }

    public static String[] loginUser(){
        // Sends the IMEI saved at registration together with the platform name and the app
        // version.
        return new String[]{ "login","test",Setup.getAppKey(),AndroidApp.getInstance().getCurrentUser().getId(), Preferences.getIMEI(),"Android",Constants.APP_VERSION};
    }

    public static String[] getAds(){
        return new String[]{ "getads2","test",Setup.getAppKey(), Preferences.getUserToken()};
    }

    public static String[] getAssists(){
        // The price and taxi lists pass a fixed category word followed by the selected language,
        // so the lists follow the user's language setting.
        return new String[]{ "assistpricelist", "test", Setup.getAppKey(), "assist", Preferences.getSelectedLanguage()};
    }

    public static String[] getTaxis(){
        return new String[]{ "taxilist", "test", Setup.getAppKey(), "city", Preferences.getSelectedLanguage()};
    }

    public static String[] getTransfers(){
        return new String[]{ "transferpricelist", "test", Setup.getAppKey(), "CONGRESS", Preferences.getSelectedLanguage()};
    }

    public static String[] getBillList(){
        return new String[]{ "billlist","test",Setup.getAppKey()};
    }

    public static String[] getCourses(){
        // Courses and events use the same operation and differ only in the fourth value.
        return new String[]{ "servicelist4","test",Setup.getAppKey(),"course"};
    }

    public static String[] getEvents(){
        return new String[]{ "servicelist4","test",Setup.getAppKey(),"event"};
    }

    public static String[] sendSMS(String destination,String text,String provider,String imei){
        // Unlike the user operations, this one carries no user token, only the values given by the
        // caller.
        return new String[]{ "sendsms","test",Setup.getAppKey(),destination,text,provider,imei};
    }

    public static String[] getPromoCodes(){
        return new String[]{ "promocodelist","test",Setup.getAppKey(),Preferences.getUserToken()};
    }

    public static String[] getRentACars(){
        return new String[]{ "rentacarpricelist","test",Setup.getAppKey(),"rentacar",Preferences.getSelectedLanguage() };
    }

    public static String[] getInsureTravelData(String serviceCode){
        return new String[]{ "serviceinsuretravellist","test",Setup.getAppKey(),"insuretravel",serviceCode,Preferences.getSelectedLanguage() };
    }

    public static String[] insureTravelCalculatePrice(String amount,String serviceCode){
        // Adds the amount between the service code and the language, where the list call above has
        // only the code and the language.
        return new String[]{ "serviceinfo","test",Setup.getAppKey(),"insuretravel",serviceCode,amount,Preferences.getSelectedLanguage() };
    }

    public static String [] useTicket(String ticketID){
        return new String[]{"serviceuseticket","test",Setup.getAppKey(),Preferences.getUserToken(),ticketID};
    }

    public static String [] getTransactionPDF(String transactionID){
        return new String[]{"gettransactionpdf","test",Setup.getAppKey(),Preferences.getUserToken(),transactionID};
    }

    public static String [] payWithPromoCode(String subModule, String ktype,
                                             String approvedModuleAllParams, String paymentAmount, String additionalParams,
                                             String transactionID,PromoCode code){

        // The promo code id goes into the slot that carries the card number in payWithCreditCard.
        String promoCodeID = code.getPromoCodeID();
        // TextUtils.isEmpty is true for both null and "", and in that case the additionalParams
        // slot is left out, giving 16 values instead of 17. The transaction id then sits at index
        // 15 instead of 16.
        if(TextUtils.isEmpty(additionalParams))
            return new String[]{"service","test", Setup.getAppKey(),
                                Preferences.getUserToken(),
                                promoCodeID,
                                AndroidApp.getInstance().getCurrentUser().getAddress(),
                                AndroidApp.getInstance().getCurrentUser().getZip(),
                                Constants.FAKE_PROMO_CODE_EXPIRY_YEAR,Constants.FAKE_PROMO_CODE_EXPIRY_MONTH,Constants.FAKE_PROMO_CODE_CVV,
                                Constants.FAKE_PROMO_CODE_CARD_OWNER,subModule.toLowerCase(),ktype,approvedModuleAllParams,paymentAmount,transactionID};

        else
            return new String[]{"service","test", Setup.getAppKey(),
                                Preferences.getUserToken(),
                                promoCodeID,
                                AndroidApp.getInstance().getCurrentUser().getAddress(),
                                AndroidApp.getInstance().getCurrentUser().getZip(),
                                Constants.FAKE_PROMO_CODE_EXPIRY_YEAR,Constants.FAKE_PROMO_CODE_EXPIRY_MONTH,Constants.FAKE_PROMO_CODE_CVV,
                                Constants.FAKE_PROMO_CODE_CARD_OWNER,subModule.toLowerCase(),ktype,approvedModuleAllParams,paymentAmount,additionalParams,transactionID};
    }

    public static String [] payWithCreditCard(String subModule, String ktype,
                                             String approvedModuleAllParams, String paymentAmount, String additionalParams,
                                             String transactionID,CreditCard card){

        // The card values fill the same slots as the promo constants, with the expiry year before
        // the month and the CVV before the owner.
        String creditCardNumber = card.getNumber();
        String expireYear = card.getExpireYear();
        String expireMonth = card.getExpireMonth();
        String name = card.getOwner();
        String cvc = card.getCvv();
        // Uses the same rule as payWithPromoCode, so an empty additionalParams drops its slot and
        // shortens the array to 16 values.
        if(TextUtils.isEmpty(additionalParams))
            return new String[]{"service","test", Setup.getAppKey(),
                    Preferences.getUserToken(),
                    creditCardNumber,
                    AndroidApp.getInstance().getCurrentUser().getAddress(),
                    AndroidApp.getInstance().getCurrentUser().getZip(),
                    expireYear,expireMonth,cvc,name,
                    subModule.toLowerCase(),ktype,approvedModuleAllParams,paymentAmount,transactionID};

        else
            return new String[]{"service","test", Setup.getAppKey(),
                    Preferences.getUserToken(),
                    creditCardNumber,
                    AndroidApp.getInstance().getCurrentUser().getAddress(),
                    AndroidApp.getInstance().getCurrentUser().getZip(),
                    expireYear,expireMonth,cvc,name,
                    subModule.toLowerCase(),ktype,approvedModuleAllParams,paymentAmount,additionalParams,transactionID};
    }

    /**
     * A reversal always has 16 values with no additionalParams slot. The reversal module, operator
     * tag, recipient and value take the places of the payment's sub-module, ktype, approved params
     * and amount. If the stored card value contains no space, lastIndexOf returns -1 and the whole
     * value is sent.
     */
    public static String[] reversalWithPromoCode(Transaction transaction){
        // Only the promo code id after the last space of the stored card value is sent, so
        // "Promo kod: 123" (the alias PaymentActivity stores) sends "123".
        return new String[]{"service","test",Setup.getAppKey(),
                Preferences.getUserToken(),
                transaction.getCreditCard().substring(transaction.getCreditCard().lastIndexOf(" ")+1),
                AndroidApp.getInstance().getCurrentUser().getAddress(),
                AndroidApp.getInstance().getCurrentUser().getZip(),
                Constants.FAKE_PROMO_CODE_EXPIRY_YEAR,Constants.FAKE_PROMO_CODE_EXPIRY_MONTH, Constants.FAKE_PROMO_CODE_CVV,
                Constants.FAKE_PROMO_CODE_CARD_OWNER,
                getRModule(transaction),transaction.getOperatorTag(),transaction.getRecipient(),transaction.getValue(),transaction.getId()
        };
    }

    /**
     * Uses the same layout as reversalWithPromoCode, with the card's number, expiry, CVV and owner
     * in place of the promo id and constants.
     */
    public static String[] reversalWithCreditCard(Transaction transaction,CreditCard card){

        return new String[]{"service","test",Setup.getAppKey(),
                Preferences.getUserToken(),
                card.getNumber(),
                AndroidApp.getInstance().getCurrentUser().getAddress(),
                AndroidApp.getInstance().getCurrentUser().getZip(),
                card.getExpireYear(), card.getExpireMonth(), card.getCvv(), card.getOwner(),
                getRModule(transaction),transaction.getOperatorTag(),transaction.getRecipient(),transaction.getValue(),transaction.getId()
        };
    }

    /**
     * Maps "inttopup" to "rinttopup" and "tvtopup" to "rtvtopup", and any other module to
     * "rtopup".
     */
    private static String getRModule(Transaction transaction){


        if(transaction.getModule().equals("inttopup"))
            return "rinttopup";
        else if(transaction.getModule().equals("tvtopup"))
            return "rtvtopup";
        else
            return "rtopup";

    }
}
