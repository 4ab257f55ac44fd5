/*
 * Robolectric tests drive the travel insurance screens from the home tile through a tab page, the
 * package pager and the data form to PaymentActivity, then read back what the API server recorded.
 * Each test starts with openTravelInsurance, which waits until the pager's pages exist, because
 * page returns a page fragment's view and top finds the fragment in R.id.container. Later steps
 * poll top until the expected fragment is there. The order ID in the payment intent is URL-safe
 * Base64 of the JSON request, so the first test decodes it to check the insured person and the
 * holder, then reuses it for a second payment.
 */
package me.ixrora.digitalnikiosk.ui.uniqa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import apistub.State;
import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.InsurancePackage;
import me.ixrora.digitalnikiosk.data.InsurancePackageDetailsPrice;
import me.ixrora.digitalnikiosk.data.InsureTravelUniqaRequest;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.ui.payment.PaymentActivity;
import me.ixrora.digitalnikiosk.ui.pdfreader.PdfViewerActivity;
import me.ixrora.digitalnikiosk.ui.sava.SavaTest;
import me.ixrora.digitalnikiosk.ui.uniqa.travel_insurance.UNIQATravelInsuranceActivity;
import me.ixrora.digitalnikiosk.ui.uniqa.travel_insurance.data.InsureTravelUniqaDataFragment;
import me.ixrora.digitalnikiosk.ui.uniqa.travel_insurance.packages.PagerPackagesFragment;
import me.ixrora.digitalnikiosk.ui.uniqa.travel_insurance.packages.TabAdapter;
import me.ixrora.digitalnikiosk.utils.Constants;
import me.ixrora.digitalnikiosk.utils.GoTo;

@RunWith(RobolectricTestRunner.class)
public class UniqaTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void individualPolicyOfAnotherPackageIsPaidAndAnAmountNoPackageHasIsRefused() throws Exception {
        KioskHost host = KioskHost.phone();
        AppCompatActivity travel = openTravelInsurance(host);
        String phone = AndroidApp.getInstance().getCurrentUser().getPhone();
        View individual = page(travel, 0);
        ((Spinner) individual.findViewById(R.id.age_spinner)).setSelection(1);      // 18 - 64
        // The click opens the date choice, and the two pick calls after it give the trip the ten
        // days that the price check below is built on.
        individual.findViewById(R.id.date_from).performClick();
        SavaTest.pick(host, travel, 1);
        SavaTest.pick(host, travel, 10);                                              // 10 days
        RecyclerView extras = individual.findViewById(R.id.extras);
        KioskHost.tap(extras, 0);                                                     // sports +40%
        // Proceeding only after the first extras row shows as checked keeps the sports surcharge
        // in the quote; a proceed that ran first would be priced without the 40%.
        host.runUntil(() -> ((CompoundButton) extras.getChildAt(0)).isChecked(), 2000);
        individual.findViewById(R.id.proceed_btn).performClick();

        // 50 cents a day in Europe, 10 days, adult, basic package, sports +40%: 7.00 EUR
        host.runUntil(() -> top(travel) instanceof PagerPackagesFragment
                && ((TextView) top(travel).getView().findViewById(R.id.price)).getText().toString().equals("7.00€"), 10000);
        // The second package, Standard (factor 1.4): 9.80 EUR
        ((ViewPager) top(travel).getView().findViewById(R.id.pager)).setCurrentItem(1);
        // Buying from the second pager page makes the request carry the second package, which is
        // why the server later records 980 cents, the 9.80 EUR above (7.00 × 1.4).
        top(travel).getView().findViewById(R.id.buy).performClick();
        host.runUntil(() -> top(travel) instanceof InsureTravelUniqaDataFragment, 5000);
        View data = top(travel).getView();
        // The personal number typed here is what the decoded request and the policy PDF are
        // checked against below.
        SavaTest.type(data, R.id.user_jmbg, "0101985210011");
        SavaTest.type(data, R.id.user_passport, "P1234567");
        // the box left unticked: the holder card's person, a woman, holds the policy
        SavaTest.type(data, R.id.holder_name, "Ana");
        SavaTest.type(data, R.id.holder_surname, "Markovic");
        data.findViewById(R.id.holder_female).performClick();
        host.passTime(Duration.ofMillis(300));
        data.findViewById(R.id.buy).performClick();

        host.runUntil(() -> host.current() instanceof PaymentActivity, 5000);
        // The transaction's order ID is the request itself, URL-safe Base64 of its JSON, decoded
        // here as UTF-8.
        TransactionIntent payment = host.current().getIntent().getParcelableExtra(Constants.INTENT_TRANSACTION);
        JsonObject request = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(payment.getId()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // The first insured person carries the typed personal number, while contractHolder holds
        // the holder fields typed above, with the female button giving gender F.
        assertEquals("0101985210011", request.getAsJsonArray("insuredPersons").get(0).getAsJsonObject().get("personalNo").getAsString());
        JsonObject holder = request.getAsJsonObject("contractHolder");
        assertEquals(List.of("Ana", "Markovic", "F"), List.of(holder.get("firstName").getAsString(),
                holder.get("lastName").getAsString(), holder.get("gender").getAsString()));
        // pay returns the transaction the server recorded; 980 there is the second package's
        // premium in cents, and 000 is the status the paid order gets.
        State.Transaction paid = SavaTest.pay(host);
        assertEquals(List.of("insuretravel", "UNIQA", phone, 980, "000"), List.of(paid.getService(),
                paid.getServiceTag(), paid.getSubscriber(), paid.getAmount(), paid.getStatus()));
        // The show_policy button of the dialog left after payment opens the issued policy in
        // PdfViewerActivity.
        SavaTest.tapDialogButton(host.current().getString(R.string.show_policy));
        host.runUntil(() -> host.current() instanceof PdfViewerActivity, 10000);
        // The file is read as ISO-8859-1, which maps each byte to one char, so the contains checks
        // below work on the raw bytes whatever else the PDF holds.
        String policy = new String(Files.readAllBytes(Paths.get(host.current().getIntent().getStringExtra(Constants.DOCUMENT_URI_ARGUMENT))),
                StandardCharsets.ISO_8859_1);
        // Besides the package, the policy's insured line pairs a name other than the holder's with
        // the personal number typed above.
        assertTrue(policy.contains("Paket Standard") && policy.contains("Marko Markovic, JMBG 0101985210011"));

        // The same order for one cent more matches no quoted package.
        GoTo.payment(host.current(), new TransactionIntent("981", payment.getSubNum(), payment.getServiceTag(),
                payment.getService(), payment.getId(), payment.getDesc()));
        // The new TransactionIntent keeps the subscriber, tag, service, order ID and description
        // and changes only the amount, from 980 to 981 cents, so that one cent is the only
        // difference the server sees.
        host.runUntil(() -> host.current() instanceof PaymentActivity, 5000);
        // Refused, this payment comes back with status 0P9 instead of 000.
        assertEquals("0P9", SavaTest.pay(host).getStatus());
    }

    @Test
    public void familyAndGroupTabsQuoteEachTravellerAndAFamilyPolicyIsPaid() throws Exception {
        KioskHost host = KioskHost.phone();
        AppCompatActivity travel = openTravelInsurance(host);
        // The group tab is page 2; its request is expected below with policy type 3, while the
        // family tab's request has type 2.
        View group = page(travel, 2);
        SavaTest.type(group, R.id.bills_value, "1");                                 // one traveller over 70
        group.findViewById(R.id.date_from).performClick();
        SavaTest.pick(host, travel, 1);
        SavaTest.pick(host, travel, 10);
        group.findViewById(R.id.get_packages).performClick();
        // One traveller gives a one-element list: the basic package's 10.00 for the ten days
        // chosen above.
        assertEquals(List.of("10.00"), quotedPremiums(host, travel, 3));

        // Back leaves the packages page so the family tab can be filled in.
        host.back();
        View family = page(travel, 1);
        // The adults spinner gets its adapter later than the page appears, so the selection waits
        // for the adapter.
        host.runUntil(() -> ((Spinner) family.findViewById(R.id.adults_spinner)).getAdapter() != null, 5000);
        ((Spinner) family.findViewById(R.id.adults_spinner)).setSelection(1);   // 2 adults
        // The kids spinner reaching 4 entries shows the adult choice was applied before the dates
        // are set.
        host.runUntil(() -> ((Spinner) family.findViewById(R.id.kids_spinner)).getCount() == 4, 2000);
        family.findViewById(R.id.date_from).performClick();
        SavaTest.pick(host, travel, 1);
        SavaTest.pick(host, travel, 10);
        family.findViewById(R.id.get_packages).performClick();
        // Europe, 10 days, basic package: 5.00 EUR an adult, 2.50 a child
        assertEquals(List.of("5.00", "5.00", "2.50"), quotedPremiums(host, travel, 2));

        // The pager is still on its first page, so buy takes the basic package; the data form then
        // needs only the personal number.
        top(travel).getView().findViewById(R.id.buy).performClick();
        host.runUntil(() -> top(travel) instanceof InsureTravelUniqaDataFragment, 5000);
        SavaTest.type(top(travel).getView(), R.id.user_jmbg, "0101985210011");
        top(travel).getView().findViewById(R.id.buy).performClick();
        host.runUntil(() -> host.current() instanceof PaymentActivity, 5000);
        State.Transaction paid = SavaTest.pay(host);
        assertEquals(List.of("UNIQA", 500, "000"), List.of(paid.getServiceTag(), paid.getAmount(), paid.getStatus()));
    }

    /** The basic package's premium per traveller once the packages page is on top. */
    private static List<String> quotedPremiums(KioskHost host, AppCompatActivity travel, int policyType) throws Exception {
        host.runUntil(() -> top(travel) instanceof PagerPackagesFragment, 10000);
        // The packages fragment's arguments hold the quoted request under ARG_2 and the quoted
        // packages under ARG_1.
        InsureTravelUniqaRequest request = top(travel).requireArguments().getParcelable("ARG_2");
        // The policy type tells which tab sent the request: 2 for family and 3 for group in the
        // tests above.
        assertEquals(policyType, request.getPolicyTypeID());
        List<InsurancePackage> packages = top(travel).requireArguments().getParcelableArrayList("ARG_1");
        List<String> premiums = new ArrayList<>();
        // The first package is the basic one, and its individual premiums come one per traveller,
        // so the family quote above gives three entries.
        for (InsurancePackageDetailsPrice price : packages.get(0).getInsureTravelUniqaPremiumIndividual()) {
            premiums.add(price.getTotalPremium());
        }
        return premiums;
    }

    /** The home screen's UNIQA tile, then its travel module. */
    static AppCompatActivity openTravelInsurance(KioskHost host) throws Exception {
        // Every test here starts from the user that SavaTest.registeredUserWithCard leaves, whose
        // phone the first test expects as the subscriber.
        SavaTest.registeredUserWithCard(host);
        host.openModule(R.string.module_uniqa);
        host.runUntil(() -> host.current() instanceof UniqaActivity, 5000);
        // Entry 1 of the module list is the travel module.
        KioskHost.tap(host.current().findViewById(R.id.modules), 1);
        // Waiting for the child fragment in R.id.pager, not just the activity, makes sure the tab
        // pages exist before page reads their views.
        host.runUntil(() -> host.current() instanceof UNIQATravelInsuranceActivity
                && top((AppCompatActivity) host.current()) != null
                && top((AppCompatActivity) host.current()).getChildFragmentManager().findFragmentById(R.id.pager) != null, 10000);
        return (AppCompatActivity) host.current();
    }

    /** The view of the tab page at the position, as a tap on its tab shows it. */
    static View page(AppCompatActivity travel, int position) {
        ViewPager pager = travel.findViewById(R.id.pager);
        pager.setCurrentItem(position);
        return ((TabAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** The fragment on top of the container. */
    static Fragment top(AppCompatActivity travel) {
        List<Fragment> fragments = travel.getSupportFragmentManager().getFragments();
        Fragment top = null;
        // Fragments in other containers are skipped. When several sit in R.id.container, the last
        // one in the manager's list wins; with none, the result is null, which the waits above
        // treat as not ready.
        for (Fragment fragment : fragments) {
            if (fragment.getId() == R.id.container) {
                top = fragment;
            }
        }
        return top;
    }
}
