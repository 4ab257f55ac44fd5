/*
 * Shows the stored transactions in a RecyclerView with a totals bar, five filter controls,
 * swipe-left deletion and reversal requests. The list comes from the application singleton when
 * the fragment is created and is sorted newest first before the view is returned. The date and
 * price sorts reorder that held list in place. The card, module and status filters copy matching
 * rows into a fresh list and bind a new adapter to it. After each change showTotal recounts the
 * successful rows, so the totals follow whichever list is shown, and deletion and reversal write
 * to the database through the singleton before showData rebinds the held list.
 */
package me.ixrora.digitalnikiosk.ui.main.transactions;

import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Transaction;
import me.ixrora.digitalnikiosk.databinding.FragmentTransactionsBinding;
import me.ixrora.digitalnikiosk.interfaces.OnReversalListener;
import me.ixrora.digitalnikiosk.network.PostParams;
import me.ixrora.digitalnikiosk.network.RestApi;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui._base.BaseFragment;
import me.ixrora.digitalnikiosk.utils.Analytics;
import me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper;
import me.ixrora.digitalnikiosk.utils.helpers.DateHelper;
import me.ixrora.digitalnikiosk.views.CustomAlertDialog;
import me.ixrora.digitalnikiosk.views.SweetDialog;

/**
 * Each TransactionsAdapter built here gets this fragment as its OnReversalListener, so reversal
 * requests from rows come back to reversalTransaction.
 */
public class TransactionsFragment extends BaseFragment implements OnReversalListener {

    /**
     * Inflated in onCreateView; every method below reads its views through it, so none of them may
     * run before onCreateView.
     */
    private FragmentTransactionsBinding       binding;
    /**
     * Read once, when the fragment instance is created. The date and price sorts reorder this list
     * in place, while the card, module and status filters only read it, so it always holds every
     * transaction.
     */
    private ArrayList<Transaction>      transactions = AndroidApp.getInstance().getAllTransactions();
    /**
     * Set by showData on each call. The sort and filter dialogs bind their own new adapters to the
     * RecyclerView without updating this field, so after a filter it is no longer the adapter on
     * screen.
     */
    private TransactionsAdapter adapter;

    /**
     * Passed straight on; whether the reversal succeeds is decided by the server reply handled in
     * reversalTransaction.
     */
    @Override
    public void onReversalCalled(Transaction t) {
        reversalTransaction(t);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTransactionsBinding.inflate(inflater, container, false);

        // showData must run first: it creates the adapter that is notified after the sort below,
        // and it switches to the placeholder when the list is empty.
        showData();
        // Both helpers paint the delete_row color: the first behind a row being swiped, the second
        // in the gap left while the remaining rows animate into place.
        setUpItemTouchHelper();
        setUpAnimationDecoratorHelper();
        // Each control opens the dialog for its own FilterItem; a choice in that dialog unchecks
        // all five and toggles the chosen one back on.
        binding.transactionsFilterDate.setOnClickListener(v -> showSortDialog(FilterItem.DATE));
        binding.transactionsFilterValue.setOnClickListener(v -> showSortDialog(FilterItem.PRICE));
        binding.transactionsFilterCard.setOnClickListener(v -> showSortDialog(FilterItem.CREDIT_CARD));
        binding.transactionsFilterModule.setOnClickListener(v -> showSortDialog(FilterItem.MODULE));
        binding.transactionsFilterStatus.setOnClickListener(v -> showSortDialog(FilterItem.STATUS));

        // sort transactions by date, and show it
        Collections.sort(transactions,
                (lhr, rhr) ->
                        DateHelper.convertStringDateForSort(rhr.getDate())
                                .compareTo(DateHelper.convertStringDateForSort(lhr.getDate())));
        // The list was reordered in place, so notifying the adapter from showData redraws it
        // newest first; the date control is toggled to mark date as the active ordering.
        adapter.notifyDataSetChanged();
        binding.transactionsFilterDate.toggle();

        // At start the totals cover the whole list.
        showTotal(transactions);
        return binding.getRoot();
    }

    /**
     * Builds a new adapter over the held list on every call, including after a delete or a
     * reversal, and stores it in the adapter field.
     */
    private void showData() {
        adapter = new TransactionsAdapter(transactions, this);
        binding.transactions.setAdapter(adapter);

        // Only the empty case changes visibility here: the placeholder is shown and both the list
        // and the filter bar are hidden.
        if (transactions.size() == 0) {
            binding.noTransactions.setVisibility(View.VISIBLE);
            binding.transactions.setVisibility(View.GONE);
            binding.transactionsFilters.setVisibility(View.GONE);
        }
    }

    /**
     * Count and total cover status 000 only, in the totals bar and in a snackbar. When nothing
     * succeeded, no snackbar is shown. The host activity must be a BaseActivity for the cast below.
     */
    private void showTotal(ArrayList<Transaction> shownTransactions) {
        // get success transactions only
        ArrayList<Transaction> successTransactions = new ArrayList<>();
        // "000" is the only status this fragment counts as success, the same code the status
        // filter labels as success.
        for(Transaction t : shownTransactions) {
            if(t.getStatus().equals("000"))
                successTransactions.add(t);
        }
        // The totals bar is set even when nothing succeeded, so it then shows a count of zero and
        // a zero total.
        setTotals(successTransactions);

        if(!successTransactions.isEmpty()) {
            // Same two strings as the totals bar, joined on two lines for the snackbar.
            String n = String.format(getString(R.string.transactions_number), successTransactions.size());
            String t = String.format(getString(R.string.transactions_total), getTransactionTotal(successTransactions));

            // show totals in a snackbar
            BaseActivity a = (BaseActivity) getActivity();
            a.showSnackBar(n+"\n"+t);

        }
    }

    /**
     * Callers here pass only successful rows; getTransactionTotal checks the status again, so the
     * total is the same either way.
     */
    private void setTotals(ArrayList<Transaction> transactions) {
        String n = String.format(getString(R.string.transactions_number), transactions.size());
        String t = String.format(getString(R.string.transactions_total), getTransactionTotal(transactions));

        // Text after the last colon of each string is enlarged to text_20 and made bold. If the
        // formatted text were "Total: 15.50", lastIndexOf returns 5 and the spans cover positions
        // 6 to 12, the space and the amount. With no colon, lastIndexOf gives -1 and the spans
        // cover the whole string.
        int textSize = getResources().getDimensionPixelSize(R.dimen.text_20);

        Spannable spanNumber = new SpannableString(n);
        spanNumber.setSpan(new AbsoluteSizeSpan(textSize), n.lastIndexOf(":") + 1, n.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanNumber.setSpan(new StyleSpan(Typeface.BOLD), n.lastIndexOf(":") + 1, n.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        Spannable spanTotal = new SpannableString(t);
        spanTotal.setSpan(new AbsoluteSizeSpan(textSize), t.lastIndexOf(":") + 1, t.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanTotal.setSpan(new StyleSpan(Typeface.BOLD), t.lastIndexOf(":") + 1, t.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.transactionsNumber.setText(spanNumber);
        binding.transactionsTotal.setText(spanTotal);
    }

    /**
     * Enables swipe-to-delete: a left swipe asks for confirmation, and while the row slides the
     * uncovered strip is painted with the delete_row color and a white delete icon.
     */
    private void setUpItemTouchHelper() {

        // Drag flags are 0, so rows can't be reordered, and LEFT is the only swipe direction.
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new
                ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
                    // These three and deleteBackground are filled by init on the first draw, when
                    // getActivity returns the host; initiated keeps that to a single run.
                    Drawable deleteIcon;
                    int xMarkMargin;
                    boolean initiated;

                    private void init() {
                        deleteBackground = new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.delete_row));
                        deleteIcon = ContextCompat.getDrawable(getActivity(), R.drawable.ic_delete);
                        // SRC_ATOP with white keeps the icon's shape and replaces its color.
                        deleteIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                        // Gap between the icon and the row's right edge.
                        xMarkMargin = (int) getActivity().getResources().getDimension(R.dimen.m16);
                        initiated = true;
                    }


                    @Override
                    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                        // Adds nothing to the swipe direction given in the constructor.
                        return super.getSwipeDirs(recyclerView, viewHolder);
                    }

                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
                        // No move is accepted; dragging is also disabled by the zero drag flags.
                        return false;
                    }

                    Drawable deleteBackground;
                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                        // The position is read when the swipe ends. ItemTouchHelper.LEFT is the only
                        // direction enabled above.
                        int swipedPosition = viewHolder.getAdapterPosition();
                        // The adapter is read from the RecyclerView, not the field, so after a
                        // filter the position refers to the filtered list on screen.
                        TransactionsAdapter adapter = (TransactionsAdapter) binding.transactions.getAdapter();

                        // swiped to the left
                        if (swipeDir == ItemTouchHelper.LEFT) {
                            // The row is not removed here; the dialog either deletes it or, on
                            // cancel, refreshes the adapter so the swiped row is drawn back.
                            showConfirmDeleteDialog(adapter, swipedPosition);
                        }
                    }

                    @Override
                    public void onChildDraw(@androidx.annotation.NonNull Canvas c,
                                            @androidx.annotation.NonNull RecyclerView recyclerView,
                                            @androidx.annotation.NonNull RecyclerView.ViewHolder viewHolder,
                                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
                        View itemView = viewHolder.itemView;

                        // not sure why, but this method get's called for viewholder that are already swiped away
                        if (viewHolder.getAdapterPosition() == -1) {
                            // not interested in those
                            return;
                        }

                        if (!initiated) {
                            init();
                        }

                        // dX is negative on a left swipe, so the background spans from the row's
                        // right edge back by the distance swiped. With a right edge of 1080 and dX
                        // of -300 it covers x 780 to 1080 over the full row height.
                        deleteBackground.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                        deleteBackground.draw(c);

                        int itemHeight = itemView.getBottom() - itemView.getTop();
                        int intrinsicWidth = deleteIcon.getIntrinsicWidth();
                        int intrinsicHeight = deleteIcon.getIntrinsicHeight();

                        // The icon has a fixed spot, right-aligned inside the margin and centered
                        // vertically: for a 200-pixel row and a 48-pixel icon its top is 76 pixels
                        // below the row's top.
                        int xMarkLeft = itemView.getRight() - xMarkMargin - intrinsicWidth;
                        int xMarkRight = itemView.getRight() - xMarkMargin;
                        int xMarkTop = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
                        int xMarkBottom = xMarkTop + intrinsicHeight;
                        deleteIcon.setBounds(xMarkLeft, xMarkTop, xMarkRight, xMarkBottom);

                        // Both drawables are painted before super.onChildDraw moves the row by dX,
                        // so the row slides over them and reveals them.
                        deleteIcon.draw(c);

                        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                    }
                };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(binding.transactions);
    }

    /**
     * While the item animator runs, fills the gap that opens as rows slide into place with the
     * delete_row color.
     */
    private void setUpAnimationDecoratorHelper() {

        binding.transactions.addItemDecoration(new RecyclerView.ItemDecoration() {
            Drawable background;
            boolean initiated;

            // Created on first draw for the same reason as the swipe drawables: it needs
            // getActivity.
            private void init() {
                background = new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.delete_row));
                initiated = true;
            }

            @Override
            public void onDraw(@androidx.annotation.NonNull Canvas c,
                               @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {

                if (!initiated) {
                    init();
                }
                // only if animation is in progress
                if (parent.getItemAnimator().isRunning()) {
                    int left = 0;
                    int right = parent.getWidth();

                    // this is a first pass at supporting moving decor along multiple item "channels".
                    //
                    // this won't be able to handle things like pinned headers, decor items
                    // following reordering items, etc.
                    View lastViewComingDown = null;
                    View firstViewComingUp = null;

                    // track the first and last views above and below
                    int childCount = parent.getLayoutManager().getChildCount();
                    // Children are scanned in layout order. A negative translationY marks a row
                    // drawn above its final place, and the last such row bounds the gap from
                    // above; a positive one marks a row drawn below its place, and the first such
                    // row bounds it from below.
                    for (int i = 0; i < childCount; i++) {
                        View child = parent.getLayoutManager().getChildAt(i);
                        if (child.getTranslationY() < 0) {
                            // view is coming down
                            lastViewComingDown = child;
                        } else if (child.getTranslationY() > 0) {
                            // view is coming up
                            if (firstViewComingUp == null) {
                                firstViewComingUp = child;
                            }
                        }
                    }

                    // When no row is moving these zeros remain, giving empty bounds, so nothing
                    // visible is drawn.
                    int top = 0;
                    int bottom = 0;
                    // Gap edges use each row's drawn position, its layout edge plus translation. A
                    // row above with bottom 400 and translation -100 gives a top of 300; a row
                    // below with top 600 and translation 150 gives a bottom of 750.
                    if (lastViewComingDown != null && firstViewComingUp != null) {
                        // views are coming down AND going up to fill
                        top = lastViewComingDown.getBottom() + (int) lastViewComingDown.getTranslationY();
                        bottom = firstViewComingUp.getTop() + (int) firstViewComingUp.getTranslationY();
                    } else if (lastViewComingDown != null) {
                        // views are going down to fill
                        top = lastViewComingDown.getBottom() + (int) lastViewComingDown.getTranslationY();
                        bottom = lastViewComingDown.getBottom();
                    } else if (firstViewComingUp != null) {
                        // views are coming up to fill
                        top = firstViewComingUp.getTop();
                        bottom = firstViewComingUp.getTop() + (int) firstViewComingUp.getTranslationY();
                    }

                    background.setBounds(left, top, right, bottom);
                    background.draw(c);
                }
                // The default drawing runs after the fill.
                super.onDraw(c, parent, state);
            }
        });
    }

    /**
     * Clears all five controls so that, once the dialog toggles its own one, only that control is
     * checked.
     */
    private void unCheckFilters() {
        binding.transactionsFilterCard.setChecked(false);
        binding.transactionsFilterStatus.setChecked(false);
        binding.transactionsFilterValue.setChecked(false);
        binding.transactionsFilterModule.setChecked(false);
        binding.transactionsFilterDate.setChecked(false);
    }

    /**
     * Builds a single-choice dialog for one FilterItem. The options are built when the dialog
     * opens; a choice applies the sort or filter, dismisses the dialog, recomputes the totals and
     * marks the chosen control. newTransactions belongs to this one opening and starts empty each
     * time.
     */
    private void showSortDialog(FilterItem item) {

        ArrayList<Transaction> newTransactions = new ArrayList<>();
        ArrayList<String> options = new ArrayList<>();
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        switch (item) {
            case DATE :

                b.setTitle(R.string.dialog_filter_date_title);
                options.add(getString(R.string.descending));
                options.add(getString(R.string.ascending));

                // -1 leaves no option preselected; position 0 is descending and 1 is ascending.
                b.setSingleChoiceItems(options.toArray(new String[0]), -1, (dialog, position) -> {

                    // The new adapter is bound to the full list, which replaces any filtered list
                    // on screen; the sort below then reorders that same list.
                    binding.transactions.setAdapter(new TransactionsAdapter(transactions, this));

                    if(position == 0)  { // descending
                        // Comparing rhr to lhr puts the latest date first, and the else branch
                        // swaps the operands for oldest first; DateHelper turns each date string
                        // into a comparable value first.
                        Collections.sort(transactions,
                                (lhr, rhr) ->
                                        DateHelper.convertStringDateForSort(rhr.getDate())
                                                .compareTo(DateHelper.convertStringDateForSort(lhr.getDate())));
                    } else {
                        Collections.sort(transactions,
                                (lhr, rhr) ->
                                        DateHelper.convertStringDateForSort(lhr.getDate())
                                                .compareTo(DateHelper.convertStringDateForSort(rhr.getDate())));

                    }
                    // The field adapter shares the same list, so it is the one notified.
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                    unCheckFilters();
                    binding.transactionsFilterDate.toggle();
                    showTotal(transactions);
                });
                break;
            case PRICE:
                b.setTitle(R.string.dialog_filter_price_title);
                options.add(getString(R.string.descending));
                options.add(getString(R.string.ascending));

                b.setSingleChoiceItems(options.toArray(new String[0]), -1, (dialog, position) -> {

                    binding.transactions.setAdapter(new TransactionsAdapter(transactions, this));

                    if(position == 0) { // descending
                        // The sort parses values as Integer, so a value that isn't whole-number
                        // text throws NumberFormatException here, while the totals parse the same
                        // strings as double.
                        Collections.sort(transactions, (lhr, rhr) -> Integer.valueOf(rhr.getValue()).compareTo(Integer.valueOf(lhr.getValue())));
                    } else {
                        Collections.sort(transactions, (lhr, rhr) -> Integer.valueOf(lhr.getValue()).compareTo(Integer.valueOf(rhr.getValue())));

                    }

                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                    unCheckFilters();
                    binding.transactionsFilterValue.toggle();
                    showTotal(transactions);
                });
                break;
            case CREDIT_CARD:
                b.setTitle(R.string.dialog_filter_credit_card_title);

                // get credit card names
                for (Transaction transaction : transactions) {
                    if (!options.contains(transaction.getCreditCard()))
                        options.add(transaction.getCreditCard());
                }

                b.setSingleChoiceItems(options.toArray(new String[0]), -1, (dialog, position) -> {

                    // Keeps only exact name matches; the held list itself is untouched, so later
                    // sorts and filters still see every transaction.
                    for (Transaction transaction : transactions) {
                        if (transaction.getCreditCard().equals(options.get(position))) {
                            newTransactions.add(transaction);
                        }
                    }

                    binding.transactions.setAdapter(new TransactionsAdapter(newTransactions, this));
                    showTotal(newTransactions);
                    dialog.dismiss();
                    unCheckFilters();
                    binding.transactionsFilterCard.toggle();
                });
                break;
            case MODULE:
                b.setTitle(R.string.dialog_filter_module_title);

                // get module names
                for (Transaction transaction : transactions) {
                    // Each module code maps to a localized label and each distinct label becomes
                    // one option; a module not listed keeps the empty starting label.
                    String str = "";
                    switch (transaction.getModule()) {
                        case "assist":
                            str = getString(R.string.module_assists);
                            break;
                        case "bill":
                            str = getString(R.string.module_bills);
                            break;
                        case "topup":
                            str = getString(R.string.module_topup);
                            break;
                        case "inttopup":
                            str = getString(R.string.module_internet);
                            break;
                        case "tvtopup":
                            str = getString(R.string.module_tv);
                            break;
                        case "taxi":
                            str = getString(R.string.module_taxi);
                            break;
                        case "rentacar":
                            str = getString(R.string.module_rent_a_car);
                            break;
                        case "transfer":
                            str = getString(R.string.module_transfers);
                            break;
                        case "park":
                            str = getString(R.string.module_parking);
                            break;
                        case "insurepark":
                            str = getString(R.string.legal_protection);
                            break;
                        case "event":
                            str = getString(R.string.module_events);
                            break;
                        case "insuretravel":
                            // Travel insurance gets one of two labels: the first when the operator
                            // tag equals the literal, the second prefix for any other tag.
                            if(transaction.getOperatorTag().equals("UNIQA"))
                                str = "UNIQA "+getString(R.string.travel_insurance);
                            else {
                                str = "SAVA "+getString(R.string.travel_insurance);
                            }
                            break;
                        case "course":
                            str = getString(R.string.module_courses);
                            break;
                        case "edelivery":
                            str = getString(R.string.e_delivery_title);
                            break;
                        case "donate":
                            str = getString(R.string.donations);
                            break;
                    }

                    if (!options.contains(str)) {
                        options.add(str);
                    }
                }

                b.setSingleChoiceItems(options.toArray(new String[0]), -1, (dialog, position) -> {
                    // The chosen label is matched back to its module code by comparing it with the
                    // same resource strings used above, so both lists of cases must be kept in
                    // step.
                    if (options.get(position).equals(getString(R.string.module_assists))) {
                        for (Transaction transaction : transactions) {
                            if (transaction.getModule().equals("assist")) {
                                newTransactions.add(transaction);
                            }
                        }
                    } else if (options.get(position).equals(getString(R.string.module_bills))) {
                        for (Transaction transaction : transactions) {
                            if (transaction.getModule().equals("bill")) {
                                newTransactions.add(transaction);
                            }
                        }
                    } else if (options.get(position).equals(getString(R.string.module_topup))) {
                        for (Transaction transaction : transactions) {
                            if (transaction.getModule().equals("topup")) {
                                newTransactions.add(transaction);
                            }
                        }
                    } else if (options.get(position).equals(getString(R.string.module_internet))) {
                        for (Transaction transaction : transactions) {
                            if (transaction.getModule().equals("inttopup")) {
                                newTransactions.add(transaction);
                            }
                        }
                    } else if (options.get(position).equals(getString(R.string.module_tv))) {
                        for (Transaction transaction : transactions) {
                            if (transaction.getModule().equals("tvtopup")) {
                                newTransactions.add(transaction);
                            }
                        }
                    } else if (options.get(position).equals(getString(R.string.module_taxi))) {
                        for (Transaction transaction : transactions) {
                            if (transaction.getModule().equals("taxi")) {
                                newTransactions.add(transaction);
                            }
                        }
                    } else if (options.get(position).equals(getString(R.string.module_rent_a_car))) {
                        for (Transaction transaction : transactions) {
                            if (transaction.getModule().equals("rentacar")) {
                                newTransactions.add(transaction);
                            }
                        }
                    } else if (options.get(position).equals(getString(R.string.module_transfers))) {
                        for (Transaction transaction : transactions) {
                            if (transaction.getModule().equals("transfer")) {
                                newTransactions.add(transaction);
                            }
                        }
                    } else if (options.get(position).equals(getString(R.string.module_parking))) {
                        for (Transaction transaction : transactions) {
                            if (transaction.getModule().equals("park")) {
                                newTransactions.add(transaction);
                            }
                        }
                    } else if (options.get(position).equals(getString(R.string.legal_protection))) {
                        for (Transaction transaction : transactions) {
                            if (transaction.getModule().equals("insurepark")) {
                                newTransactions.add(transaction);
                            }
                        }
                    } else if (options.get(position).equals(getString(R.string.module_events))) {
                        for (Transaction transaction : transactions) {
                            if (transaction.getModule().equals("event")) {
                                newTransactions.add(transaction);
                            }
                        }
                    } else if (options.get(position).equals(getString(R.string.module_courses))) {
                        for (Transaction transaction : transactions) {
                            if (transaction.getModule().equals("course")) {
                                newTransactions.add(transaction);
                            }
                        }
                    } else if (options.get(position).endsWith(getString(R.string.travel_insurance))) {
                        for (Transaction transaction : transactions) {
                            if (transaction.getModule().equals("insuretravel") && options.get(position).startsWith(transaction.getOperatorTag())) {
                                newTransactions.add(transaction);
                            }
                        }
                    } else if (options.get(position).equals(getString(R.string.e_delivery_title))) {
                        for (Transaction transaction : transactions) {
                            if (transaction.getModule().equals("edelivery")) {
                                newTransactions.add(transaction);
                            }
                        }
                    } else if (options.get(position).equals(getString(R.string.donations))) {
                        for (Transaction transaction : transactions) {
                            if (transaction.getModule().equals("donate")) {
                                newTransactions.add(transaction);
                            }
                        }
                    }
                    // Bound to a new adapter, so the adapter field and the held list stay as they
                    // were.
                    binding.transactions.setAdapter(new TransactionsAdapter(newTransactions, this));
                    showTotal(newTransactions);
                    dialog.dismiss();
                    unCheckFilters();
                    binding.transactionsFilterModule.toggle();
                });
                break;
            case STATUS:
                b.setTitle(R.string.dialog_filter_status_title);

                // Every code falls into one of three labels: "000" success, "999" reversal, any
                // other code failed.
                for (Transaction transaction : transactions) {
                    String status = getString(R.string.status_failed);

                    if (transaction.getStatus().equals("000")) {
                        // transaction success
                        status = getString(R.string.status_success);
                    } else if (transaction.getStatus().equals("999")) {
                        // reversal
                        status = getString(R.string.status_reversal);
                    }

                    if (!options.contains(status)) {
                        options.add(status);
                    }
                }

                b.setSingleChoiceItems(options.toArray(new String[0]), -1, (dialog, position) -> {
                    if (options.get(position).equals(getString(R.string.status_success))) {
                        for (Transaction transaction : transactions) {
                            if (transaction.getStatus().equals("000")) {
                                newTransactions.add(transaction);
                            }
                        }
                    } else if (options.get(position).equals(getString(R.string.status_reversal))) {
                        for (Transaction transaction : transactions) {
                            if (transaction.getStatus().equals("999")) {
                                newTransactions.add(transaction);
                            }
                        }
                    } else {
                        for (Transaction transaction : transactions) {
                            if (!transaction.getStatus().equals("000") &&
                                    !transaction.getStatus().equals("999")) {
                                newTransactions.add(transaction);
                            }
                        }
                    }
                    binding.transactions.setAdapter(new TransactionsAdapter(newTransactions, this));
                    showTotal(newTransactions);
                    dialog.dismiss();
                    unCheckFilters();
                    binding.transactionsFilterStatus.toggle();
                });
                break;
        }
        // Cancel only closes the dialog; the list, the totals and the checked control stay as they
        // were.
        b.setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
        });
        b.create().show();
    }

    /**
     * A card label beginning with the promo-code payment label selects the promo-code request;
     * otherwise the stored card whose name matches the label is looked up and sent with the
     * request.
     */
    private void reversalTransaction(Transaction t) {

        String[] params;
        if(t.getCreditCard().startsWith(getString(R.string.payment_type_promo_code)))
            params = PostParams.reversalWithPromoCode(t);
        else
            params = PostParams.reversalWithCreditCard(t, AndroidApp.getInstance().getCreditCardByName(t.getCreditCard()));

        // The callback receives the parsed reply. Only a Response of "000" changes anything: the
        // row named by the reply's TranID, not by t, is marked "999" in the database, then the
        // list is rebound and the totals recounted. Any other response shows the failure dialog
        // and leaves the database unchanged.
        RestApi.POST(getActivity(), (params), json -> {
            // on success
            if(json.getString("Response").equals("000")){
                // change DB values
                // status for transaction is set to 999 in case of reversal
                updateTransactionStatus(json.getString("TranID"), "999");
                showData();
                showTotal(transactions);
                // Sent only for a reversal the server accepted.
                Analytics.sendReversalDone(t);

                // call success
                SweetDialog.successReversalDialog(getActivity(), getString(R.string.reversal_succes), "", Dialog::dismiss);
            } else {
                SweetDialog.errorDialog(getActivity(), getString(R.string.reversal_failed));
            }
        });
    }

    // change transaction status in DB
    private void updateTransactionStatus(String tranID, String status) {
        // mark as reverse
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy. HH:mm", Locale.ENGLISH);
        String currentDateAndTime = sdf.format(new Date());
        // The id, time and status are written together; reversalTransaction always passes "999" as
        // the status.
        AndroidApp.getInstance().getDb().reverseTransaction(tranID, currentDateAndTime, status);
    }

    /**
     * Sums only "000" rows, parsing each value as a double in hundredths: rows of "1250" and "300"
     * give 1550, divided by 100 to 15.5 before CurrencyHelper rounds it to two decimals. An empty
     * list gives 0, and a value that isn't numeric text makes parseDouble throw.
     */
    private String getTransactionTotal(ArrayList<Transaction> transactions) {

        double total = 0;
        for(Transaction t : transactions) {
            if(t.getStatus().equals("000")) {
                total = total + Double.parseDouble(t.getValue());
            }
        }

        return CurrencyHelper.convertToTwoDecimals(total / 100);
    }

    /**
     * The position was taken when the row was swiped. It is resolved through the adapter shown then
     * (the filtered one after a filter) only when Proceed is pressed.
     */
    private void showConfirmDeleteDialog(TransactionsAdapter adapter, int swipedPosition) {
        CustomAlertDialog dialog = new CustomAlertDialog(getActivity());
        dialog.setMessage(getString(R.string.delete_transaction));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.proceed), (dialog1, which) -> {
            // Deletes by the id of the row at the swiped position in that adapter; showData then
            // rebinds the held list and the totals are recounted.
            AndroidApp.getInstance().getDb().deleteTransaction(adapter.getItemInPosition(swipedPosition).getId());
            showData();
            showTotal(transactions);
        });
        // On cancel, refreshing the adapter brings the swiped row back into view.
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.cancel), (dialog1, which) -> adapter.notifyDataSetChanged());
        dialog.show();
    }

    /**
     * One value per filter control; showSortDialog switches on it to build the matching dialog.
     */
    private enum FilterItem {
        DATE, PRICE, CREDIT_CARD, MODULE, STATUS
    }
}
