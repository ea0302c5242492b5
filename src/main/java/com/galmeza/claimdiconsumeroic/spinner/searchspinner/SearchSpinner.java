/*
 * Turns a text view into a searchable picker. init chooses which master data the field offers. A
 * tap opens a dialog whose list getItems refills from the local store each time the search text
 * changes. A pick, like setSelectionSpinner, goes through onSelected, which shows the item's name
 * and hands the item to the registered callback. Without a type from init every list is empty. The
 * hint also serves as the dialog title and, through setTitleHintValidate, as a red error message.
 */
package com.galmeza.claimdiconsumeroic.spinner.searchspinner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.realm.database.masterdata.CarBrandDB;
import com.galmeza.claimdiconsumeroic.realm.database.masterdata.CarModelDB;
import com.galmeza.claimdiconsumeroic.realm.database.masterdata.InsuranceDB;
import com.galmeza.claimdiconsumeroic.realm.table.masterdata.Province;
import com.galmeza.claimdiconsumeroic.spinner.LookupAdapter;
import com.galmeza.consumerlibrary.graph.BaseLookupGraph;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * A field that picks one master data item of its type (brand, model of a brand, province or
 * insurer) from the local store. A tap opens a list with a search box; the picked item's name
 * becomes the field's text and the item goes to the CallBackSelectedItem.
 */
public class SearchSpinner extends AppCompatTextView {

    public enum TypeSpinner {
        BRAND,
        MODEL,
        PROVINCE,
        INSURANCE
    }

    /**
     * Implementations get the item typed only as BaseLookupGraph, so they cast it to the type this
     * field was set up for.
     */
    public interface CallBackSelectedItem {
        <T extends BaseLookupGraph> void onSelectedItem(T item);
    }

    private TypeSpinner typeSpinner;
    /**
     * Read only for MODEL, where it selects the brand whose models getItems lists.
     */
    private String brandCode = "";
    private CallBackSelectedItem callBackSelectedItem;
    /**
     * The hint colours at construction, kept so that setTitleHint can undo the red of
     * setTitleHintValidate.
     */
    private ColorStateList defaultHintColors;

    public SearchSpinner(Context context) {
        super(context);
        initView();
    }

    public SearchSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SearchSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        defaultHintColors = getHintTextColors();
        // A field the size of a finger, whatever the layout gives it.
        setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
        setGravity(Gravity.CENTER_VERTICAL);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new dialog and reloads its list.
                showSearch();
            }
        });
    }

    public void init(TypeSpinner typeSpinner) {
        // For types other than MODEL, where brandCode is not read.
        init(typeSpinner, "");
    }

    /**
     * Sets the type, and for MODEL the brand whose models are listed. Any earlier pick is cleared.
     */
    public void init(TypeSpinner typeSpinner, String brandCode) {
        this.typeSpinner = typeSpinner;
        this.brandCode = brandCode;
        // Clearing the text shows the hint again; the callback is not told.
        setText("");
    }

    public void setOnSelectedItem(CallBackSelectedItem callBackSelectedItem) {
        this.callBackSelectedItem = callBackSelectedItem;
    }

    /**
     * Picks the item whose id, or else whose name, is the value, as a tap on it would. An unknown
     * value changes nothing.
     */
    public void setSelectionSpinner(String value) {
        if (value == null) {
            return;
        }
        // Searched in list order, and an id match anywhere beats a name match: with items (id 7,
        // name A) and (id 8, name 7), the value 7 picks the first.
        List<? extends BaseLookupGraph> items = getItems("");
        for (BaseLookupGraph item : items) {
            if (value.equals(item.getId())) {
                onSelected(item);
                return;
            }
        }
        for (BaseLookupGraph item : items) {
            if (value.equals(item.getName())) {
                onSelected(item);
                return;
            }
        }
    }

    public void setTitleHint(String hint) {
        setHint(hint);
        setHintTextColor(defaultHintColors);
    }

    /**
     * Shows the message in place of the hint, in red, until an item is picked.
     */
    public void setTitleHintValidate(String hint) {
        setHint(hint);
        setHintTextColor(ContextCompat.getColor(getContext(), R.color.red_4_0));
    }

    private void onSelected(BaseLookupGraph item) {
        setText(item.getName());
        // The callback is optional; without one, only the text changes.
        if (callBackSelectedItem != null) {
            callBackSelectedItem.onSelectedItem(item);
        }
    }

    private void showSearch() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_search_spinner, null);
        EditText etSearch = view.findViewById(R.id.et_search);
        ListView lvSearch = view.findViewById(R.id.lv_search);
        // Copied into a new list so the adapter can clear and refill it, and so a list of a
        // subtype can back a LookupAdapter<BaseLookupGraph>.
        final LookupAdapter<BaseLookupGraph> adapter = new LookupAdapter<>(getContext(), new ArrayList<BaseLookupGraph>(getItems("")));
        lvSearch.setAdapter(adapter);
        // The title is the current hint, so after setTitleHintValidate it shows the validation
        // message; Cancel only closes the dialog.
        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(getHint())
                .setView(view)
                .setNegativeButton(R.string.bt_cancel, null)
                .create();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke queries the store again with the trimmed text, so an empty or
                // blank search is passed as an empty string.
                adapter.clear();
                adapter.addAll(getItems(s.toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position indexes the filtered list now in the adapter, so the item is read from
                // the adapter rather than from a new query.
                dialog.dismiss();
                onSelected(adapter.getItem(position));
            }
        });
        dialog.show();
    }

    /**
     * Items of this spinner's type whose name contains the text; all of them for an empty text.
     */
    private List<? extends BaseLookupGraph> getItems(String name) {
        // Before init there is no type: the dialog opens empty and setSelectionSpinner finds
        // nothing.
        if (typeSpinner == null) {
            return new ArrayList<BaseLookupGraph>();
        }
        switch (typeSpinner) {
            case BRAND:
                return new CarBrandDB().getCarBrandList(name);
            case MODEL:
                return new CarModelDB().getCarModelList(brandCode, name);
            case INSURANCE:
                InsuranceDB insuranceDB = new InsuranceDB();
                // An empty search lists what getInsuranceCompanyList returns; any other text goes
                // to getSearchInsuredComps.
                return name.isEmpty() ? insuranceDB.getInsuranceCompanyList() : insuranceDB.getSearchInsuredComps(name);
            case PROVINCE:
            // PROVINCE, and any type without its own case.
            default:
                return getProvinces(name);
        }
    }

    /**
     * Reads provinces directly from Realm, not through a DB class.
     */
    private List<BaseLookupGraph> getProvinces(String name) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Province> query = realm.where(Province.class)
                .equalTo("isActive", true);
        if (!name.isEmpty()) {
            // Case-insensitive substring match, so ang also matches a name containing ANG.
            query = query.contains("name", name, Case.INSENSITIVE);
        }
        List<BaseLookupGraph> provinces = new ArrayList<>();
        // Sorted by sort, then by name, both ascending; each row is copied to a graph object while
        // the Realm is still open.
        for (Province province : query.findAllSorted(new String[]{"sort", "name"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING})) {
            provinces.add(province.toGraph());
        }
        // Closing earlier would make the results unreadable.
        realm.close();
        return provinces;
    }
}
