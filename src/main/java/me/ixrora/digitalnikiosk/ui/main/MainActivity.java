/*
 * Hosts the main screen as a drawer and one fragment frame. setMenu builds the drawer items and
 * maps each tap to a PAGE. showSelectedFragment replaces the frame with that page's fragment,
 * tagged with the page name, unless that fragment is already there. The current page comes from an
 * intent extra, then from saved state, and is saved again on rotation. Back returns to HOME before
 * leaving. The LEAVE_A_REVIEW extra opens HOME and starts the Play in-app review flow.
 */
package me.ixrora.digitalnikiosk.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Ad;
import me.ixrora.digitalnikiosk.data.Menu;
import me.ixrora.digitalnikiosk.databinding.ActivityMainBinding;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.creditcards.CreditCardsFragment;
import me.ixrora.digitalnikiosk.ui.main.home.HomeFragment;
import me.ixrora.digitalnikiosk.ui.main.promo.PromoCodesFragment;
import me.ixrora.digitalnikiosk.ui.main.settings.SettingsFragment;
import me.ixrora.digitalnikiosk.ui.main.tickets.TicketsFragment;
import me.ixrora.digitalnikiosk.ui.main.transactions.TransactionsFragment;
import me.ixrora.digitalnikiosk.utils.Constants;
import me.ixrora.digitalnikiosk.utils.helpers.Helper;
import me.ixrora.digitalnikiosk.utils.helpers.OpenAppHelper;
import me.ixrora.digitalnikiosk.views.RecyclerItemClickListener;
import me.ixrora.digitalnikiosk.views.SimpleDividerItemDecoration;

public class MainActivity extends BaseActivity {

    /**
     * This field is the single source for which fragment is shown. It is written by the intent,
     * saved state, drawer taps and back, and read by showSelectedFragment.
     */
    private PAGE currentPage = PAGE.HOME;
    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        hideBaseToolbar();

        // The activity's own toolbar replaces the base one, so the drawer toggle below can attach
        // to it.
        setSupportActionBar(binding.mainToolbar);

        setMenu();
        if (getIntent().getSerializableExtra("INTENT_MAIN_PAGE_TAB") != null) {
            currentPage = (PAGE) getIntent().getSerializableExtra("INTENT_MAIN_PAGE_TAB");
            // LEAVE_A_REVIEW has no fragment. It is swapped for HOME before anything is shown, and
            // the review request starts.
            if (currentPage.equals(PAGE.LEAVE_A_REVIEW)) {
                currentPage = PAGE.HOME;
                askForAReview();
            }
        }
        // Saved state is checked after the intent, so after a rotation the last page shown wins
        // over the page the intent asked for.
        if (savedInstanceState != null && savedInstanceState.getSerializable("currentPage") != null) {
            currentPage = (PAGE) savedInstanceState.getSerializable("currentPage");
        }

        showSelectedFragment();
    }

    private void setMenu() {
        binding.navView.setItemIconTintList(null);

        ArrayList<Menu> menuArrayList = new ArrayList<>();
        menuArrayList.add(new Menu(getString(R.string.app_name), R.drawable.menu_home));
        menuArrayList.add(new Menu(getString(R.string.nav_item_credit_cards), R.drawable.menu_credit_cards));
        // The promo codes item uses a sponsor image URL when a promo ad exists. MenuAdapter then
        // loads that URL instead of the local icon.
        Menu rabbatMenu = new Menu(getString(R.string.navitem_promo_codes), R.drawable.menu_promo_codes);
        Ad promoCodeAd = AndroidApp.getInstance().getPromoCodeAd();
        if (promoCodeAd != null) rabbatMenu.setUrl(promoCodeAd.getSponsorImg());
        menuArrayList.add(rabbatMenu);
        menuArrayList.add(new Menu(getString(R.string.nav_item_transactions), R.drawable.menu_transactions));
        menuArrayList.add(new Menu(getString(R.string.navitem_tickets), R.drawable.menu_tickets));
        menuArrayList.add(new Menu(getString(R.string.nav_item_settings), R.drawable.menu_settings));
        menuArrayList.add(new Menu(getString(R.string.nav_item_about_app), R.drawable.menu_about_app));
        // The label depends on whether the CKB_GO app is installed. The icon is the same in both
        // cases and is what the click handler matches on.
        menuArrayList.add(new Menu(getString(
                OpenAppHelper.isPackageInstalled(this, Constants.CKB_GO) ? R.string.nav_item_ckb_go_run : R.string.nav_item_ckb_go), R.drawable.ckb_go));

        MenuAdapter menuAdapter = new MenuAdapter(menuArrayList);
        binding.navMenu.setAdapter(menuAdapter);
        binding.navMenu.setLayoutManager(new LinearLayoutManager(this));
        SimpleDividerItemDecoration divider = new SimpleDividerItemDecoration(
                ResourcesCompat.getDrawable(getResources(), R.drawable.line_divider_white, null),
                (int) Helper.convertDpToPixel(16, this),
                0);
        binding.navMenu.addItemDecoration(divider);

        binding.navMenu.addOnItemTouchListener(
                new RecyclerItemClickListener(this, (view, position) -> {

                    Menu m = menuArrayList.get(position);
                    // The tapped item is found by its icon resource, not by its position, so the
                    // items can be reordered without changing this switch.
                    switch (m.getIcon()) {
                        case R.drawable.ckb_go:
                            // Opening the other app leaves currentPage as it was, so the
                            // showSelectedFragment call below finds the current fragment already
                            // present and only closes the drawer.
                            OpenAppHelper.openApp(this, Constants.CKB_GO);
                            break;
                        case R.drawable.menu_about_app:
                            currentPage = PAGE.ABOUT_APP;
                            break;
                        case R.drawable.menu_credit_cards:
                            currentPage = PAGE.CREDIT_CARDS;
                            break;
                        case R.drawable.menu_home:
                            currentPage = PAGE.HOME;
                            break;
                        case R.drawable.menu_promo_codes:
                            currentPage = PAGE.PROMO_CODES;
                            break;
                        case R.drawable.menu_settings:
                            currentPage = PAGE.SETTINGS;
                            break;
                        case R.drawable.menu_tickets:
                            currentPage = PAGE.TICKETS;
                            break;
                        case R.drawable.menu_transactions:
                            currentPage = PAGE.TRANSACTIONS;
                            break;
                    }

                    showSelectedFragment();
                })
        );

        ActionBarDrawerToggle drawerToggle =
                new ActionBarDrawerToggle(this, binding.drawerLayout,
                        binding.mainToolbar, R.string.navigation_drawer_open,
                        R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // The default hamburger indicator is turned off and replaced by a custom icon whose click
        // opens the drawer from the start edge.
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerToggle.setToolbarNavigationClickListener(view -> binding.drawerLayout.openDrawer(GravityCompat.START));
        drawerToggle.setHomeAsUpIndicator(R.drawable.menu_icon);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The settings fragment is found by its page tag and refreshed only when it is showing,
        // for example after returning from another screen.
        SettingsFragment settingsFragment = (SettingsFragment) getSupportFragmentManager().findFragmentByTag(PAGE.SETTINGS.toString());
        if (settingsFragment != null && settingsFragment.isVisible()) {
            settingsFragment.updateViews();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("currentPage", currentPage);
    }

    @Override
    public void onBackPressed() {
        // Closing the drawer does not end the back handling; the page check below still runs on
        // the same press.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        }

        // Any page other than HOME returns to HOME first; only a back press on HOME leaves the
        // activity.
        if (!currentPage.equals(PAGE.HOME)) {
            currentPage = PAGE.HOME;
            showSelectedFragment();
        } else {
            super.onBackPressed();
        }
    }

    private void showSelectedFragment() {
        // If a fragment with this page's tag is already attached, no new one is made. Choosing the
        // current page again only closes the drawer.
        if (getSupportFragmentManager().findFragmentByTag(currentPage.toString()) != null) {
            binding.drawerLayout.closeDrawers();
            return;
        }

        // Runs later on the main thread. getFragmentForCurrentPage reads currentPage then, not when the task
        // is posted, and it also sets the toolbar title.
        Runnable commitTask = () -> {
            Fragment fragment = getFragmentForCurrentPage();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            fragmentTransaction.replace(R.id.frame, fragment, currentPage.toString());
            // commitAllowingStateLoss lets the posted commit go through even if it runs after the
            // state has been saved.
            fragmentTransaction.commitAllowingStateLoss();
        };
        new Handler().post(commitTask);

        binding.drawerLayout.closeDrawers();
        // This asks for the options menu to be rebuilt for the newly chosen page.
        invalidateOptionsMenu();
    }

    /**
     * Each case sets the toolbar title as well as making the fragment. Both happen when the posted
     * task runs. Any other value, including LEAVE_A_REVIEW, falls back to HOME.
     */
    private Fragment getFragmentForCurrentPage() {
        switch (currentPage) {
            case CREDIT_CARDS:
                setToolbarTitle(R.string.nav_item_credit_cards);
                return new CreditCardsFragment();
            case PROMO_CODES:
                setToolbarTitle(R.string.navitem_promo_codes);
                return new PromoCodesFragment();
            case TRANSACTIONS:
                setToolbarTitle(R.string.nav_item_transactions);
                return new TransactionsFragment();
            case TICKETS:
                setToolbarTitle(R.string.navitem_tickets);
                return new TicketsFragment();
            case SETTINGS:
                setToolbarTitle(R.string.nav_item_settings);
                return new SettingsFragment();
            case ABOUT_APP:
                setToolbarTitle(R.string.nav_item_about_app);
                return new AboutAppFragment();
            case HOME:
            default:
                setToolbarTitle(R.string.app_name);
                return new HomeFragment();
        }
    }

    /**
     * The drawer is closed first, then Play Core is asked for a ReviewInfo, and the review flow is
     * launched only if that request succeeds. Each outcome is only logged, so failures do not
     * reach the user.
     */
    public void askForAReview() {
        Log.d("TAG", "Ask for In-app review.");
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        }

        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            try {
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();

                    Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
                    flow.addOnCompleteListener(task2 -> {
                        // The flow has finished.
                        // The API does not indicate whether the user
                        // reviewed or not, or even whether the review dialog was shown.
                        Log.d("TAG", "In-app review returned.");
                    });
                } else {
                    Log.d("TAG", "In-app review not shown.");
                }
            } catch (Exception e) {
                Log.d("TAG", "In-app review exception " + e.getLocalizedMessage());
            }
        });
    }
}
