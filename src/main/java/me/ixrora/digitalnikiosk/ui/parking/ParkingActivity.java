/*
 * Lets the user pay for street parking in several cities: by card for the city named Podgorica
 * when a card is saved, and by SMS otherwise. onCreate builds a fixed list of cities and zones,
 * shows the cities in a pager and the selected city's zones as a grid. A tap on a zone reads the
 * plates shown in the inherited plates pager and goes to proceedToPayment, showHN3Dialog or
 * showSMSDialog. The SMS routes end in sendSMS, which needs a registered user, reports the message
 * to the server and then hands the number and text to GoTo.messages.
 */
package me.ixrora.digitalnikiosk.ui.parking;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.City;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.data.Zone;
import me.ixrora.digitalnikiosk.databinding.ContentParkingBinding;
import me.ixrora.digitalnikiosk.network.PostParams;
import me.ixrora.digitalnikiosk.network.RestApi;
import me.ixrora.digitalnikiosk.ui.plates.PlatesActivity;
import me.ixrora.digitalnikiosk.utils.GoTo;
import me.ixrora.digitalnikiosk.utils.Preferences;
import me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper;
import me.ixrora.digitalnikiosk.utils.helpers.UserHelper;
import me.ixrora.digitalnikiosk.views.CustomAlertDialog;
import me.ixrora.digitalnikiosk.views.RecyclerItemClickListener;

public class ParkingActivity extends PlatesActivity {
    private ContentParkingBinding binding;
    /**
     * Order matters: it is the pager's page order, and the favorite city saved in Preferences is
     * an index into it.
     */
    private ArrayList<City> cities;
    /**
     * Plates of the current plates page without prefix, captured on each zone tap and used by the
     * payment and SMS dialogs.
     */
    private String selectedPlates;
    /**
     * Kept in step with the cities pager by the page listener; zone taps and the dialogs read it.
     */
    private City selectedCity;

    /**
     * Builds the catalog. Each Zone holds its city, a display name, a price, the SMS number it is
     * paid to and an icon, and each city gets its zones in display order. Berane and Tivat each
     * use one number for both of their zones.
     */
    private void setParkingData() {
        City podgorica = new City(getString(R.string.podgorica), getString(R.string.podgorica_details));
        City niksic = new City(getString(R.string.niksic), getString(R.string.niksic_details));
        City hercegNovi = new City(getString(R.string.hercegnovi), getString(R.string.hercegnovi_details));
        City berane = new City(getString(R.string.berane), getString(R.string.berane_details));
        City tivat = new City(getString(R.string.tivat), getString(R.string.tivat_details));
        City ulcinj = new City(getString(R.string.ulcinj), getString(R.string.ulcinj_details));

        Zone pgZoneI = new Zone(podgorica, getString(R.string.zone_I), 0.6, "14551", R.drawable.ic_zone_red);
        Zone pgZoneII = new Zone(podgorica, getString(R.string.zone_II), 0.5, "14552", R.drawable.ic_zone_yellow);
        Zone pgZoneIII = new Zone(podgorica, getString(R.string.zone_III), 0.4, "14553", R.drawable.ic_zone_green);
        ArrayList<Zone> pgZones = new ArrayList<Zone>() {{
            add(pgZoneI);
            add(pgZoneII);
            add(pgZoneIII);
        }};
        podgorica.setZones(pgZones);

        Zone nkZoneI = new Zone(niksic, getString(R.string.zone_I), 0.5, "14661", R.drawable.ic_zone_red);
        Zone nkZoneII = new Zone(niksic, getString(R.string.zone_II), 0.3, "14662", R.drawable.ic_zone_yellow);
        Zone nkZoneIII = new Zone(niksic, getString(R.string.zone_III), 0.2, "14663", R.drawable.ic_zone_green);
        ArrayList<Zone> nkZones = new ArrayList<Zone>() {{
            add(nkZoneI);
            add(nkZoneII);
            add(nkZoneIII);
        }};
        niksic.setZones(nkZones);

        Zone hnZoneI = new Zone(hercegNovi, getString(R.string.zone_I), 0.6, "14510", R.drawable.ic_zone_red);
        Zone hnZoneII = new Zone(hercegNovi, getString(R.string.zone_II), 0.6, "14511", R.drawable.ic_zone_blue);
        Zone hnZoneIII = new Zone(hercegNovi, getString(R.string.zone_III), 0.4, "14512", R.drawable.ic_zone_yellow);
        // Herceg Novi's zones must keep this order: a tap on position 2 opens showHN3Dialog, which
        // pays index 2 as the regular ticket and index 3 as the daily one.
        Zone hnZoneIV = new Zone(hercegNovi, getString(R.string.zone_III), 4.0, "14513", R.drawable.ic_zone_green);
        ArrayList<Zone> hnZones = new ArrayList<Zone>() {{
            add(hnZoneI);
            add(hnZoneII);
            add(hnZoneIII);
            add(hnZoneIV);
        }};
        hercegNovi.setZones(hnZones);

        Zone baZoneI = new Zone(berane, getString(R.string.zone_I), 0.4, "14550", R.drawable.ic_zone_red);
        Zone baZoneII = new Zone(berane, getString(R.string.zone_II), 0.3, "14550", R.drawable.ic_zone_yellow);
        ArrayList<Zone> baZones = new ArrayList<Zone>() {{
            add(baZoneI);
            add(baZoneII);
        }};
        berane.setZones(baZones);

        Zone tvZoneI = new Zone(tivat, getString(R.string.zone_I), 0.6, "14701", R.drawable.ic_zone_red);
        Zone tvZoneII = new Zone(tivat, getString(R.string.zone_II), 0.4, "14701", R.drawable.ic_zone_yellow);
        ArrayList<Zone> tvZones = new ArrayList<Zone>() {{
            add(tvZoneI);
            add(tvZoneII);
        }};
        tivat.setZones(tvZones);

        Zone ulZoneI = new Zone(ulcinj, getString(R.string.zone_I), 0.6, "14601", R.drawable.ic_zone_red);
        Zone ulZoneII = new Zone(ulcinj, getString(R.string.zone_II), 0.4, "14602", R.drawable.ic_zone_yellow);
        ArrayList<Zone> ulZones = new ArrayList<Zone>() {{
            add(ulZoneI);
            add(ulZoneII);
        }};
        ulcinj.setZones(ulZones);

        cities = new ArrayList<>();
        cities.add(podgorica);
        cities.add(niksic);
        cities.add(hercegNovi);
        cities.add(berane);
        cities.add(tivat);
        cities.add(ulcinj);
    }

    public ArrayList<City> getCities() {
        return cities;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentParkingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle(getString(R.string.module_parking));

        setupSponsor("park");
        // Must run before the cities adapter is attached, because its page count reads
        // cities.size().
        setParkingData();

        setPlatesPager();
        CitiesPagerAdapter citiesPagerAdapter = new CitiesPagerAdapter(getSupportFragmentManager());
        binding.citiesPager.setAdapter(citiesPagerAdapter);

        // Each page change replaces the zone grid with the new city's zones.
        binding.citiesPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                selectedCity = getCities().get(i);
                setTicketButtons(selectedCity);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {}

            @Override
            public void onPageScrollStateChanged(int i) {}
        });

        // Opens on the saved favorite city. The listener is not called when that is the page
        // already shown, such as 0 at start, so selectedCity is also set directly.
        binding.citiesPager.setCurrentItem(Preferences.getFavoriteCity());
        selectedCity = getCities().get(Preferences.getFavoriteCity());

        binding.citiesPagerIndicator.attachViewPager(binding.citiesPager);

        binding.zones.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) -> {
            // Reads whichever plates page is current at tap time, so swiping the plates between
            // taps changes what is paid for.
            selectedPlates = listOfSavedPlates.get(platesPager.getCurrentItem()).getPlatesWithoutPrefix();
            // The city named Podgorica goes to card payment only when at least one credit card is
            // stored; a tap on the third Herceg Novi zone gets the two-option dialog; every other
            // case gets the plain SMS dialog for the tapped zone.
            if (selectedCity.getName().equals("Podgorica") && AndroidApp.getInstance().getDb().getAllCreditCards().size() > 0)
                proceedToPayment(selectedCity.getZones().get(position));
            else if (selectedCity.getName().equals("Herceg Novi") && position == 2)
                showHN3Dialog(selectedCity);
            else
                showSMSDialog(selectedCity.getZones().get(position));
        }));

        // Builds the first zone grid, since no page change has been reported yet.
        setTicketButtons(selectedCity);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_plates, menu);
        return true;
    }

    /**
     * Non-static so it can read cities; it creates one FragmentParkingCity per city on demand.
     */
    private class CitiesPagerAdapter extends FragmentStatePagerAdapter {

        public CitiesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return FragmentParkingCity.newInstance(getCities().get(position));
        }

        @Override
        public int getCount() {
            return cities.size();
        }
    }

    private void setTicketButtons(City city) {
        // At most three columns: Herceg Novi's four zones give 3 columns with one zone on a second
        // row, and Berane's two zones give 2 columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, Math.min(city.getZones().size(), 3));
        binding.zones.setLayoutManager(layoutManager);
        // A fresh adapter per city keeps each grid position equal to the index in city.getZones(),
        // which the tap handler relies on.
        binding.zones.setAdapter(new ZonesAdapter(city.getZones()));
    }

    private void proceedToPayment(Zone zone) {
        // Saving both pager pages makes the screen reopen on the same plates and city next time.
        Preferences.setFavoritePlates(platesPager.getCurrentItem());
        Preferences.setFavoriteCity(binding.citiesPager.getCurrentItem());
        TransactionIntent transactionIntent = new TransactionIntent(
                String.format(Locale.ENGLISH, "%03d", (int) (zone.getPrice()*100)),
                selectedPlates,
                "PG",
                "park",
                zone.getNumber(),
                selectedCity.getName() + ", " + zone.getName()
        );
        GoTo.payment(this, transactionIntent);
    }

    private void sendSMS(String number, String message) {
        // An unregistered user only sees the registration dialog, and nothing is reported or sent.
        if (!Preferences.isUserRegistered()) UserHelper.showRegistrationNeededDialog(this);
        else {
            sendSMSReport(message, number);
            GoTo.messages(this, number, message);
        }
    }

    private void showSMSDialog(Zone zone) {
        DialogInterface.OnClickListener clickListener = (dialog, which) -> {
            // Both buttons share this listener; only the positive one sends, so cancel just closes
            // the dialog.
            if (which == Dialog.BUTTON_POSITIVE) {
                // Zones sharing one number are told apart by a zone prefix in the message
                if (zone.getNumber().equals("14550") || zone.getNumber().equals("14701")) {
                    if (zone.getName().equals("Zona I"))
                        sendSMS(zone.getNumber(), "1 " + selectedPlates);
                    else
                        sendSMS(zone.getNumber(), "2 " + selectedPlates);
                } else
                    sendSMS(zone.getNumber(), selectedPlates);
            }
        };

        // The favorites are saved when the dialog opens, even if the user then cancels.
        Preferences.setFavoritePlates(platesPager.getCurrentItem());
        Preferences.setFavoriteCity(binding.citiesPager.getCurrentItem());

        CustomAlertDialog smsDialog = new CustomAlertDialog(this);
        smsDialog.setTitle(R.string.sms_payment);
        // Only these two cities get an extra price line, chosen by SMS number; for 14701 it also
        // depends on the zone name. If no case matches, smsPrice stays empty and the line ends
        // with just the closing parenthesis.
        if (zone.getCity().getName().equals(getString(R.string.hercegnovi)) || zone.getCity().getName().equals(getString(R.string.tivat))) {
            String smsPrice = "";
            switch (zone.getNumber()) {
                case "14510":
                case "14511":
                    smsPrice = ("0.80" + getString(R.string.euro));
                    break;

                case "14512":
                    smsPrice = ("0.50" + getString(R.string.euro));
                    break;

                case "14513":
                    smsPrice = ("5.00" + getString(R.string.euro));
                    break;

                case "14701":
                    if (zone.getName().equals("Zona I"))
                        smsPrice = ("0.80" + getString(R.string.euro));
                    else if (zone.getName().equals("Zona II"))
                        smsPrice = ("0.50" + getString(R.string.euro));
            }

            // The message is HTML so that names and values can be bold; the price shown is the
            // zone's price at two decimals.
            smsDialog.setMessage(
                    Html.fromHtml(selectedCity.getName() + ", <b>" + zone.getName() + "</b><br/>" +
                            getString(R.string.ticket_details_plates) + " <b>" + selectedPlates + "</b><br/>" +
                            getString(R.string.ticket_details_price) + " <b>" + CurrencyHelper.convertToTwoDecimals(zone.getPrice()) + "</b>" + getString(R.string.summer_time) + smsPrice + ")"));
        } else
            smsDialog.setMessage(
                    Html.fromHtml(selectedCity.getName() + ", <b>" + zone.getName() + "</b><br/>" +
                            getString(R.string.ticket_details_plates) + " <b>" + selectedPlates + "</b><br/>" +
                            getString(R.string.ticket_details_price) + " <b>" + CurrencyHelper.convertToTwoDecimals(zone.getPrice()) + "</b>"));

        smsDialog.setButton(Dialog.BUTTON_POSITIVE, getString(R.string.pay_sms), clickListener);
        smsDialog.setButton(Dialog.BUTTON_NEGATIVE, getString(R.string.cancel), clickListener);
        smsDialog.show();
    }

    private void showHN3Dialog(City city) {
        // Positive pays the regular ticket to zone index 2's number and neutral pays the daily
        // ticket to index 3's number; negative does nothing.
        DialogInterface.OnClickListener clickListener = (dialog, which) -> {
            switch (which) {
                case Dialog.BUTTON_POSITIVE:
                    sendSMS(city.getZones().get(2).getNumber(), selectedPlates);
                    break;

                case Dialog.BUTTON_NEUTRAL:
                    sendSMS(city.getZones().get(3).getNumber(), selectedPlates);
                    break;
            }
        };

        String smsPriceHalf = ("0.50" + getString(R.string.euro));
        String smsPriceDaily = ("5.00" + getString(R.string.euro));
        // Two fixed decimals: Herceg Novi's zone at index 2 (0.4) shows "0.40" and the zone at
        // index 3 (4.0) shows "4.00", each followed by the euro string.
        DecimalFormat df = new DecimalFormat("0.00");

        CustomAlertDialog smsDialog = new CustomAlertDialog(this);

        smsDialog.setTitle(R.string.sms_payment);
        smsDialog.setMessage(
                Html.fromHtml(selectedCity.getName() + ", <b>" + city.getZones().get(2).getName() + "</b><br/>" +
                        getString(R.string.ticket_details_plates) + " <b>" + selectedPlates + "</b><br/>" +
                        getString(R.string.ticket_details_price) + " <b>" + df.format(city.getZones().get(2).getPrice()) + getString(R.string.euro) + "</b>" + getString(R.string.summer_time) + smsPriceHalf + ")<br/>" +
                        getString(R.string.ticket_daily_details_price) + " <b>" + df.format(city.getZones().get(3).getPrice()) + getString(R.string.euro) + "</b>" + getString(R.string.summer_time) + smsPriceDaily + ")"));

        smsDialog.setButton(Dialog.BUTTON_POSITIVE, getString(R.string.pay_sms), clickListener);
        smsDialog.setButton(Dialog.BUTTON_NEUTRAL, getString(R.string.pay_sms_daily), clickListener);
        smsDialog.setButton(Dialog.BUTTON_NEGATIVE, getString(R.string.cancel), clickListener);
        smsDialog.show();
    }

    /**
     * Sends the server the user's token and phone, the message text and the destination number;
     * the callback only writes a debug log line.
     */
    private void sendSMSReport(String message, String number) {
        String userPhone = AndroidApp.getInstance().getCurrentUser().getPhone();
        String userToken = Preferences.getUserToken();
        RestApi.POST(this, PostParams.sendSMS(userToken, userPhone, message, number), object -> Log.d("smsparking", getString(R.string.payment_success)));
    }
}
