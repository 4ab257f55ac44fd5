/*
 * Lists stored tickets and lets the user delete one by swiping left and then confirming. showData
 * builds a TicketsAdapter from Preferences.getTickets. An ItemTouchHelper callback paints a
 * delete-colored background and a white delete icon behind the swiped row, then opens a confirm
 * dialog. An item decoration fills the gap that opens while the other rows animate. Confirming
 * removes the ticket from Preferences by its id and rebuilds the adapter. Cancelling rebinds the
 * rows so the swiped one is drawn back in place.
 */
package me.ixrora.digitalnikiosk.ui.main.tickets;

import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.databinding.FragmentTicketsBinding;
import me.ixrora.digitalnikiosk.ui._base.BaseFragment;
import me.ixrora.digitalnikiosk.utils.Preferences;
import me.ixrora.digitalnikiosk.views.CustomAlertDialog;

public class TicketsFragment extends BaseFragment {

    private FragmentTicketsBinding binding;
    /**
     * Replaced on every showData call. The delete dialog looks the item up in whichever adapter is
     * current when a button is pressed.
     */
    private TicketsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentTicketsBinding.inflate(inflater, container, false);

        showData();
        setUpItemTouchHelper();
        setUpAnimationDecoratorHelper();

        return binding.getRoot();

    }

    private void showData() {

        // getTickets is called twice here. The adapter sorts only the first list it receives.
        adapter = new TicketsAdapter(Preferences.getTickets());
        binding.tickets.setAdapter(adapter);
        // noTickets is only ever set to VISIBLE in this file. Nothing here hides it again.
        if (Preferences.getTickets().size() == 0) {
            binding.noTickets.setVisibility(View.VISIBLE);
        }


    }

    private void setUpItemTouchHelper() {

        ItemTouchHelper.SimpleCallback simpleItemTouchCallback =
                new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

                    // we want to cache these and not allocate anything repeatedly in the onChildDraw method
                    Drawable background;
                    // The background, icon and margin are built lazily on the first draw and then
                    // reused for every later frame.
                    Drawable xMark;
                    int xMarkMargin;
                    boolean initiated;

                    // Needs the fragment's activity for colors, the drawable and the dimension, so
                    // it runs at draw time rather than when the callback is constructed.
                    private void init() {
                        background = new ColorDrawable(ContextCompat
                                .getColor(getActivity(), R.color.delete_row));

                        xMark = ContextCompat.getDrawable(getActivity(), R.drawable.ic_delete);
                        // SRC_ATOP tints every opaque pixel of the icon white and keeps its shape.
                        xMark.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                        xMarkMargin = (int) getActivity().getResources().getDimension(R.dimen.m16);
                        initiated = true;
                    }

                    // not important, we don't want drag & drop
                    @Override
                    public boolean onMove(RecyclerView recyclerView,
                                          RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                        // Returning false rejects every move, which matches the drag mask of 0.
                        return false;
                    }


                    @Override
                    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

                        // Delegates to the constructor's mask, so every row can be swiped left.
                        // This is the place to filter swipes per row.
                        return super.getSwipeDirs(recyclerView, viewHolder);
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

                        // The position comes from the holder.
                        final int adapterPosition = viewHolder.getAdapterPosition();

                        // The row stays swiped out until the user picks a dialog button.
                        showConfirmDeleteDialog(adapterPosition);
                    }


                    @Override
                    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                        View itemView = viewHolder.itemView;
                        // A value of -1 is RecyclerView.NO_POSITION, for a holder that is no
                        // longer bound to an item. In that case nothing is drawn, and super is
                        // skipped too.
                        if (viewHolder.getAdapterPosition() == -1) {
                            return;
                        }

                        if (!initiated) {
                            init();
                        }

                        // draw delete background
                        background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                        background.draw(c);

                        // draw x mark
                        int itemHeight = itemView.getBottom() - itemView.getTop();
                        int intrinsicWidth = xMark.getIntrinsicWidth();
                        int intrinsicHeight = xMark.getIntrinsicHeight();

                        // The icon is pinned to the right edge with a margin and centered
                        // vertically. With right = 1080, margin 48, width 72, a row height of 200
                        // and an icon height of 72, the icon spans x 960 to 1032 and sits 64 px
                        // below the row's top.
                        int xMarkLeft = itemView.getRight() - xMarkMargin - intrinsicWidth;
                        int xMarkRight = itemView.getRight() - xMarkMargin;
                        int xMarkTop = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
                        int xMarkBottom = xMarkTop + intrinsicHeight;
                        xMark.setBounds(xMarkLeft, xMarkTop, xMarkRight, xMarkBottom);

                        xMark.draw(c);

                        // super applies the swipe translation, so the row itself slides over the
                        // background drawn above.
                        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                    }
                };
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        mItemTouchHelper.attachToRecyclerView(binding.tickets);
    }

    // draws the delete background in the gap between items while they animate
    private void setUpAnimationDecoratorHelper() {

        // onDraw runs before the children are drawn, so this fill appears behind rows that are
        // moving into place.
        binding.tickets.addItemDecoration(new RecyclerView.ItemDecoration() {

            Drawable background;
            boolean initiated;

            private void init() {
                background = new ColorDrawable(ContextCompat
                        .getColor(getActivity(), R.color.delete_row));
                initiated = true;
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

                if (!initiated) {
                    init();
                }


                // Drawing happens only while the item animator runs, meaning while rows are
                // settling after a change.
                if (parent.getItemAnimator().isRunning()) {

                    View lastViewComingDown = null;
                    View firstViewComingUp = null;

                    int left = 0;
                    int right = parent.getWidth();

                    int top = 0;
                    int bottom = 0;


                    // Rows with a negative translationY sit above the gap and move down, and the
                    // last of these marks the gap's top. Rows with a positive translationY sit
                    // below it and move up, and the first of these marks the bottom.
                    int childCount = parent.getLayoutManager().getChildCount();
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

                    if (lastViewComingDown != null && firstViewComingUp != null) {

                        // For example, a row above with bottom 500 and translation -100 gives top
                        // 400. A row below with top 700 and translation 150 gives bottom 850.
                        top = lastViewComingDown.getBottom() + (int) lastViewComingDown.getTranslationY();
                        bottom = firstViewComingUp.getTop() + (int) firstViewComingUp.getTranslationY();

                    } else if (lastViewComingDown != null) {

                        // When only rows above are moving, the gap runs from their drawn bottom
                        // down to their layout bottom.
                        top = lastViewComingDown.getBottom() + (int) lastViewComingDown.getTranslationY();
                        bottom = lastViewComingDown.getBottom();

                    } else if (firstViewComingUp != null) {

                        // When only rows below are moving, the gap runs from their layout top down
                        // to their drawn top.
                        top = firstViewComingUp.getTop();
                        bottom = firstViewComingUp.getTop() + (int) firstViewComingUp.getTranslationY();
                    }

                    // If no row is translated, the bounds are (0, 0, width, 0), so the fill has no
                    // height.
                    background.setBounds(left, top, right, bottom);
                    background.draw(c);

                }
                super.onDraw(c, parent, state);

            }

        });


    }

    /**
     * The position was captured at swipe time and is resolved against the current adapter only
     * when the user confirms.
     */
    private void showConfirmDeleteDialog(final int adapterPosition) {
        CustomAlertDialog dialog = new CustomAlertDialog(getActivity());
        dialog.setMessage(getString(R.string.delete_ticket));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.proceed), (dialog1, which) -> {

            // Deletion is by ticket id in Preferences. showData then rebuilds and re-sorts the
            // list, so the swiped row disappears with the new adapter.
            Preferences.removeTicket(adapter.getItemInPosition(adapterPosition)
                    .getTicketId());
            showData();

        });

        // Rebinding every row draws the swiped one back at its normal position.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.cancel), (dialog12, which) -> adapter.notifyDataSetChanged());
        dialog.show();
    }

}
