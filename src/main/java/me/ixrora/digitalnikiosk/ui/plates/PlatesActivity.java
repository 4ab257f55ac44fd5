/*
 * Base screen for pages of saved licence plates, backed by the app database. If no plates are
 * stored, it first opens AddNewPlatesActivity, and it finishes if that returns without a plate and
 * the database is still empty. Added plates arrive through onActivityResult as new pager pages,
 * and fragments trigger deletions through deletePlates. After each change, refreshIndicator
 * reloads the list from the database.
 */
package me.ixrora.digitalnikiosk.ui.plates;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.viewpagerdots.DotsIndicator;

import java.util.ArrayList;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Plates;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.assists.AssistsDetailsActivity;
import me.ixrora.digitalnikiosk.ui.uniqa.insurepark.InsureParkActivity;
import me.ixrora.digitalnikiosk.utils.Preferences;

public class PlatesActivity extends BaseActivity{
    protected ViewPager platesPager;
    protected DotsIndicator platesIndicator;
    /**
     * setPlatesPager, addPlates and deletePlates use these, so setPlatesPager must run before a
     * plate is added or deleted.
     */
    protected UpdatePageAdapter platesPagerAdapter;

    /**
     * Request code that links the add-plates launch to its result in onActivityResult.
     */
    final int ADD_NEW_PLATES = 21;

    protected ArrayList<Plates> listOfSavedPlates = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(AndroidApp.getInstance().getDb().getAllPlates().size() == 0){
            Intent intent = new Intent(this, AddNewPlatesActivity.class);
            // The first plate is always requested with the "assist" extra, whatever subclass is
            // running.
            intent.putExtra("INTENT_ADD_NEW_PLATES", "assist");
            startActivityForResult(intent, ADD_NEW_PLATES);
        }else {
            listOfSavedPlates = AndroidApp.getInstance().getDb().getAllPlates();
            // This adapter has no pages yet, and setPlatesPager later replaces it with a filled
            // one.
            platesPagerAdapter = new UpdatePageAdapter(getSupportFragmentManager());


        }
    }

    protected void setPlatesPager(){
        // These lookups depend on the current layout containing plates_pager and plates_indicator,
        // so the layout must be set first.
        platesPager = findViewById(R.id.plates_pager);
        platesIndicator = findViewById(R.id.plates_indicator);

        platesPagerAdapter = new UpdatePageAdapter(getSupportFragmentManager());

        for(Plates plates :listOfSavedPlates){
            platesPagerAdapter.addPage(PlatesFragment.newInstance(plates.getPlates()));
        }

        platesPager.setAdapter(platesPagerAdapter);
        // The last plate is selected by default, and a stored favourite index can override it
        // below.
        platesPager.setCurrentItem(listOfSavedPlates.size()-1);
        refreshIndicator();

        if(listOfSavedPlates.size() > 1){
            int currentPage = Preferences.getFavoritePlates();
            // The favourite is applied only when it is below the last index. With 3 plates the
            // count is 3, so a favourite of 0 or 1 is selected, while 2 or 5 leaves the last page
            // shown.
            if(currentPage < platesPager.getAdapter().getCount()-1){
                platesPager.setCurrentItem(Preferences.getFavoritePlates());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == ADD_NEW_PLATES) {
                // The new plate is appended as a page first. The list is then reloaded so it
                // matches the database.
                addPlates(data.getParcelableExtra("PLATES"));
                listOfSavedPlates = AndroidApp.getInstance().getDb().getAllPlates();
            } else {
                Log.e(activityName, "request code wrong");
            }
        }else {
            // A cancelled result with no stored plates closes the screen, since nothing could be
            // shown.
            if(AndroidApp.getInstance().getDb().getAllPlates().size() == 0) {
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_add_plates) {
            Intent intent = new Intent(this, AddNewPlatesActivity.class);
            // The extra tells AddNewPlatesActivity which screen class to put in its result intent.
            // Any subclass other than these two sends "park".
            if(this instanceof AssistsDetailsActivity)
                intent.putExtra("INTENT_ADD_NEW_PLATES", "assist");
            else if( this instanceof InsureParkActivity)
                intent.putExtra("INTENT_ADD_NEW_PLATES", "insurepark");
            else intent.putExtra("INTENT_ADD_NEW_PLATES", "park");

            startActivityForResult(intent, ADD_NEW_PLATES);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void deletePlates(String plates){
        // The database row is removed first, and the count afterwards decides whether any page is
        // left.
        AndroidApp.getInstance().getDb().deletePlatesByNumber(plates);
        if(AndroidApp.getInstance().getDb().getAllPlates().size() > 0) {
            // The page removed is the current one, which assumes the deleted plate is the one on
            // screen.
            platesPagerAdapter.removePage(platesPager.getCurrentItem());
            refreshIndicator();
        }else {
            // With no plates left the screen closes and no page is removed.
            finish();
        }
    }

    void addPlates(Plates plates){
        // The page is appended at the end, and the current item is not changed.
        platesPagerAdapter.addPage(PlatesFragment.newInstance(plates.getPlates()));
        refreshIndicator();
    }

    protected void refreshIndicator(){
        // Reattaching makes the dots match the adapter's current page count.
        platesIndicator.attachViewPager(platesPager);
        listOfSavedPlates = AndroidApp.getInstance().getDb().getAllPlates();
        // The dots hide only for exactly one plate. Any other count, including zero, shows them.
        if(listOfSavedPlates.size() == 1)
            platesIndicator.setVisibility(View.GONE);
        else
            platesIndicator.setVisibility(View.VISIBLE);
    }
}
