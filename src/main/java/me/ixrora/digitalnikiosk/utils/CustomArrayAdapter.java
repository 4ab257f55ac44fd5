/*
 * Feeds a list of strings into a view and filters it to entries that contain the typed text,
 * ignoring case. items is the list the base adapter shows, and tempItems is a fixed copy that
 * filtering searches. suggestions collects the matches, which publishResults copies back into
 * items.
 */
package me.ixrora.digitalnikiosk.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CustomArrayAdapter extends ArrayAdapter {

    private Context context;
    private int resource;
    /**
     * items is the list given to the base adapter, which keeps it as its data, so clear() and
     * add() change it. tempItems must stay a separate copy so filtering can still search the full
     * set.
     */
    private List<String> items, tempItems;
    private List<String> suggestions;

    public void setList(List<String> itemList) {
        clear();
        addAll(itemList);
        // The copy is taken after addAll, so later filters search the new entries.
        this.tempItems = new ArrayList<>(items);
        this.suggestions = new ArrayList<>();
        notifyDataSetChanged();
    }

    public CustomArrayAdapter(Context context, int resID, List<String> objects) {
        super(context, resID, 0, objects);
        this.context = context;
        this.resource = resID;
        this.items = objects;
        this.tempItems = new ArrayList<>(items);
        this.suggestions = new ArrayList<>();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(resource, parent, false);
        }
        String obj = items.get(position);
        // Only a TextView row gets the text; a layout with a different root view is returned
        // unfilled.
        if (obj != null && convertView instanceof TextView) {
            ((TextView) convertView).setText(obj);
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    Filter nameFilter = new Filter() {
        public String convertResultToString(Object resultValue) {
            return (String) resultValue;
        }

        @Override
        protected FilterResults performFiltering(CharSequence sequence) {
            if (sequence != null) {
                suggestions.clear();
                for (String c : tempItems) {
                    // Substring match ignoring case: typing "ar" matches both "Car" and "Park".
                    if (c.toLowerCase().contains(sequence.toString().toLowerCase())) {
                        suggestions.add(c);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint gives empty results, which publishResults ignores.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<String> filterList = (ArrayList<String>) results.values;
            // When nothing matches, the shown list keeps its previous entries instead of being
            // emptied.
            if (results != null && results.count > 0) {
                clear();
                for (String c : filterList) {
                    add(c);
                    notifyDataSetChanged();
                }
            }
        }
    };

}
