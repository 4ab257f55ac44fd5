/*
 * Alert dialog that restyles its message and all three standard buttons with a font loaded from
 * the app's assets and a shared text colour from resources. The styling runs in onCreate, after
 * the standard layout is built, so the views looked up by their platform ids are already in place.
 */
package me.ixrora.digitalnikiosk.views;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import me.ixrora.digitalnikiosk.R;

public class CustomAlertDialog extends AlertDialog {
    /**
     * Kept so onCreate can load the font asset and colour resource.
     */
    Context context;

    public CustomAlertDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The font is loaded from assets again each time a dialog is created.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/din_medium.otf");
        TextView textView = findViewById(android.R.id.message);
        textView.setTypeface(typeface);
        Button btn1 = findViewById(android.R.id.button1);
        btn1.setTypeface(typeface);
        Button btn2 = findViewById(android.R.id.button2);
        btn2.setTypeface(typeface);
        Button btn3 = findViewById(android.R.id.button3);
        btn3.setTypeface(typeface);
        textView.setTextColor(context.getResources().getColor(R.color.text_color));
        btn1.setTextColor(context.getResources().getColor(R.color.text_color));
        btn2.setTextColor(context.getResources().getColor(R.color.text_color));
        btn3.setTextColor(context.getResources().getColor(R.color.text_color));
    }

}
