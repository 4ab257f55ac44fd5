/*
 * Draws a payment card scaled to its width and keeps the values shown on it. init inflates the
 * base view, an outline, and both faces into one container. showFront and showBack toggle
 * visibility, so one face and its outline show at a time. Each setter stores its value and updates
 * the matching text view, except setCardId, which only stores the id.
 */
package me.ixrora.digitalnikiosk.ui.creditcards.design;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import me.ixrora.digitalnikiosk.databinding.BackCardBinding;
import me.ixrora.digitalnikiosk.databinding.FrontCardBinding;
import me.ixrora.digitalnikiosk.databinding.FrontCardOutlineBinding;
import me.ixrora.digitalnikiosk.databinding.ViewCreditcardBinding;

/**
 * A drawn payment card. The front shows the alias, the number in groups of four, the holder and
 * the expiry; the back shows the CVV. The getters return the values as they were set, so the
 * number comes back without the spaces shown on the card.
 */
public class CreditCardView extends FrameLayout {
    // ID-1 cards measure 85.60 x 53.98 mm; the height follows the width in this ratio.
    private static final float CARD_RATIO = 85.60f / 53.98f;

    /**
     * The face bindings live as long as the view. Flipping changes only visibility, so text set on
     * a hidden face is still there when that face is shown.
     */
    private ViewCreditcardBinding binding;
    private FrontCardBinding frontCard;
    private BackCardBinding backCard;

    private String mCardNumber;
    private String mExpiry;
    private String mCardHolderName;
    private String mAlias;
    private String mCVV;
    private int mCardId;

    public CreditCardView(Context context) {
        super(context);
        init();
    }

    public CreditCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = ViewCreditcardBinding.inflate(inflater, this, true);
        // The outline binding is not kept; the outline is shown and hidden only through its
        // container.
        FrontCardOutlineBinding.inflate(inflater, binding.cardOutlineContainer, true);
        frontCard = FrontCardBinding.inflate(inflater, binding.cardContainer, true);
        backCard = BackCardBinding.inflate(inflater, binding.cardContainer, true);
        // Starts on the front, so a new card shows its number side until showBack is called.
        showFront();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height comes from width alone, and the height spec is ignored. A width of 856 px gives
        // 856 / 1.5858 ≈ 539.8, rounded to 540; a width of 0 gives a height of 0.
        int height = Math.round(width / CARD_RATIO);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void showFront() {
        binding.cardOutlineContainer.setVisibility(VISIBLE);
        frontCard.getRoot().setVisibility(VISIBLE);
        binding.backCardOutline.setVisibility(GONE);
        backCard.getRoot().setVisibility(GONE);
    }

    public void showBack() {
        binding.cardOutlineContainer.setVisibility(GONE);
        frontCard.getRoot().setVisibility(GONE);
        binding.backCardOutline.setVisibility(VISIBLE);
        backCard.getRoot().setVisibility(VISIBLE);
    }

    public void setCardNumber(String cardNumber) {
        mCardNumber = cardNumber;
        StringBuilder grouped = new StringBuilder();
        // A space goes before every fourth character after the first, so "1234567812345678" shows
        // as "1234 5678 1234 5678" with no trailing space. A null number throws
        // NullPointerException at length().
        for (int i = 0; i < cardNumber.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(cardNumber.charAt(i));
        }
        frontCard.frontCardNumber.setText(grouped);
    }

    public String getCardNumber() {
        return mCardNumber;
    }

    public void setCardExpiry(String expiry) {
        mExpiry = expiry;
        frontCard.frontCardExpiry.setText(expiry);
    }

    public String getExpiry() {
        return mExpiry;
    }

    public void setCardHolderName(String cardHolderName) {
        mCardHolderName = cardHolderName;
        frontCard.frontCardHolderName.setText(cardHolderName);
    }

    public String getCardHolderName() {
        return mCardHolderName;
    }

    public void setAlias(String alias) {
        mAlias = alias;
        frontCard.frontCardAlias.setText(alias);
    }

    public String getAlias() {
        return mAlias;
    }

    public void setCVV(String cvv) {
        mCVV = cvv;
        backCard.backCardCvv.setText(cvv);
    }

    public String getCVV() {
        return mCVV;
    }

    public void setCardId(int cardId) {
        mCardId = cardId;
    }

    public int getCardId() {
        return mCardId;
    }
}
