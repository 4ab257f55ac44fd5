/*
 * Collects a bill payment. The server's city list fills one spinner, the chosen city's services
 * fill a second, and the user then enters a reference number, an optional bank account number and
 * an amount. Choosing a service sets selectedService, which sets the reference number's hint,
 * length and character filter, its suggestions, the example image and whether the account field
 * shows. A scanned QR code arrives in onActivityResult and fills the same spinners and fields
 * through delayed steps, then presses proceed as a user would. checkBeforePayment runs its checks
 * in a fixed order, and only its last branch reaches goToPayment, which also stores the city for
 * the next visit.
 */
package me.ixrora.digitalnikiosk.ui.bills;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.BillCity;
import me.ixrora.digitalnikiosk.data.BillService;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.databinding.ContentBillsBinding;
import me.ixrora.digitalnikiosk.network.PostParams;
import me.ixrora.digitalnikiosk.network.RestApi;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.scanner.ScanResult;
import me.ixrora.digitalnikiosk.utils.Constants;
import me.ixrora.digitalnikiosk.utils.CustomArrayAdapter;
import me.ixrora.digitalnikiosk.utils.DecimalDigitsInputFilter;
import me.ixrora.digitalnikiosk.utils.GoTo;
import me.ixrora.digitalnikiosk.utils.Preferences;
import me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper;
import me.ixrora.digitalnikiosk.utils.helpers.Helper;
import me.ixrora.digitalnikiosk.utils.helpers.PermissionsHelper;
import me.ixrora.digitalnikiosk.views.CustomAlertDialog;
import me.ixrora.digitalnikiosk.views.SweetDialog;

public class BillsActivity extends BaseActivity
{
	/**
	 * City list parsed from the server response; the city spinner's adapter is built from it in
	 * the same order, so indices match spinner positions.
	 */
	private BillCity[] billCities;
	/**
	 * Services of the selected city with a label entry inserted at index 0, so index i matches
	 * service spinner position i.
	 */
	private BillService[] cityServices;
	/**
	 * Null while the label row is selected; otherwise the service that the reference number filter
	 * and the checks read.
	 */
	private BillService selectedService;
	private ContentBillsBinding binding;
	
	/**
	 * Suggestion list for the reference number field, refilled whenever the selected service
	 * changes.
	 */
	private CustomArrayAdapter adapter;
	/**
	 * Example image of the selected service; empty until one is chosen, and then the help button
	 * shows a snackbar instead of the dialog.
	 */
	private String exampleBillImageURL;
	
	/**
	 * Account number built by isAccountNumValid and passed to payment; null when the account field
	 * is hidden.
	 */
	private String bankAccountTxt;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = ContentBillsBinding.inflate(getLayoutInflater());
		
		
		setContentView(binding.getRoot());
		
		setToolbarTitle(getString(R.string.module_bills));
		
		setupSponsor("bill");
		
		// Lets the arrow icons open their spinners.
		findViewById(R.id.bills_spinner_arrow).setOnClickListener(view -> binding.billsSpinner.performClick());
		
		findViewById(R.id.bills_city_spinner_arrow).setOnClickListener(view -> binding.billsCitySpinner.performClick());
		
		getServices();
		
		setBillsNumberField();
		
		binding.billsValue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
		
		addFocusChangeListener(binding.billsValue, "0.00");
		
		binding.billScanLbl.setOnClickListener(view -> showQRCodeOperators());
		
		// The scanner opens only while camera permission is held; otherwise this tap only requests
		// the permission.
		binding.billsScan.setOnClickListener(view -> {
			if (!PermissionsHelper.havePermissions(this, PermissionsHelper.CAMERA_PERMISSIONS))
			{
				PermissionsHelper.requestCameraPermission(this);
			}
			else
			{
				GoTo.qrCodeScanner(this, Constants.SCAN_TO_PAY_BILL);
			}
		});
		
		binding.proceedToPayment.setOnClickListener(view -> checkBeforePayment());
		
		binding.billsHelp.setOnClickListener(view -> {
			if (!TextUtils.isEmpty(exampleBillImageURL))
			{
				showExamplePhoto();
			}
			else
			{
				showSnackBar(R.string.operator_not_selected);
			}
		});
		
		// Done on the reference number moves focus to the amount, and Done on the amount presses
		// proceed, so the keyboard alone can run the checks.
		binding.billsNumber.setOnEditorActionListener((view, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_DONE)
			{
				binding.billsValue.requestFocus();
				return true;
			}
			
			return false;
		});
		
		binding.billsValue.setOnEditorActionListener((view, actionId, event) -> {
			
			if (actionId == EditorInfo.IME_ACTION_DONE)
			{
				
				binding.proceedToPayment.performClick();
				return true;
			}
			
			return false;
		});
	}
	
	/**
	 * Names shown as chips in the scan help dialog, in this order.
	 */
	private String[] arr = {
			"EPCG",
			"Crnogorski Telekom",
			"Ulazi Podgorice",
			"Ulazi Bara",
			"Ulazi Budve",
			"Ulazi Herceg Novog",
			"Ulazi Kolašina",
			"UNIQA Neživotno Osiguranje",
			"UNIQA Životno Osiguranje",
			"Allegra Budva",
			"Allegra Podgorica",
			"Art Gloria Podgorica",
			"Art Gloria Bar",
			"Art Gloria Nikšic",
			"Art Gloria Budva",
			"Art Gloria Tivat",
			"ANNI Podgorica",
			"ANNI Budva",
			"Komunalno Herceg Novi",
	};
	
	/**
	 * Shows the names from arr in a transparent dialog; FlowLayoutManager wraps them into rows,
	 * and auto-measure lets the list size itself to its content.
	 */
	private void showQRCodeOperators()
	{
		View v = LayoutInflater.from(this).inflate(R.layout.dialog_qr_code_bills, null);
		RecyclerView rv = v.findViewById(R.id.list);
		
		rv.setAdapter(new OperatorsAdapter(arr));
		FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
		flowLayoutManager.setAutoMeasureEnabled(true);
		rv.setLayoutManager(flowLayoutManager);
		
		//set space between items (vertically and horizontally is same value)
		int space = getResources().getDimensionPixelSize(R.dimen.m4);
		rv.addItemDecoration(new RecyclerView.ItemDecoration()
		{
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
			{
				super.getItemOffsets(outRect, view, parent, state);
				
				outRect.bottom = space;
				outRect.right = space;
				outRect.left = space;
				outRect.top = space;
			}
		});
		CustomAlertDialog adb = new CustomAlertDialog(this);
		adb.setView(v);
		
		final View closeBtn = v.findViewById(R.id.closeBtn);
		
		closeBtn.setOnClickListener(v1 -> adb.dismiss());
		
		adb.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		adb.getWindow().getAttributes().windowAnimations = R.style.details_animation;
		
		adb.show();
	}
	
	/**
	 * Only the first failing check puts an error on its field; the errors on number and amount are
	 * cleared only when every check passes.
	 */
	private void checkBeforePayment()
	{
		String amount = CurrencyHelper.convertEurosToCents(binding.billsValue.getText().toString().trim());
		
		try
		{
			// Position 0 is the label row that addLabels prepends, so it counts as no service
			// chosen.
			if (binding.billsSpinner.getSelectedItemPosition() == 0 || selectedService == null)
			{
				showSnackBar(R.string.operator_not_selected);
				return;
			}
			
			// Both limits are inclusive: with a minimum of 5 and a maximum of 20, lengths 5
			// through 20 pass.
			if (binding.billsNumber.getText().toString().length() < selectedService.getReferenceNumberMinChars()
					|| binding.billsNumber.getText().toString().length() > selectedService.getReferenceNumberMaxChars())
			{
				binding.billsNumber.setError(getString(R.string.reference_number_error));
			}
			else if (!containsAllChars(binding.billsNumber.getText().toString(), selectedService.getReferenceNumberRequiredChars()))
			{
				binding.billsNumber.setError(getString(R.string.reference_number_error));
			}
			
			else if (!isReffNoValid(binding.billsNumber.getText().toString(), selectedService.getReffNoModul()))
			{
				binding.billsNumber.setError(getString(R.string.reference_number_error));
			}
			else if (!isAccountNumValid(binding.billsAccountNumber.getText().toString()))
			{
				binding.billsAccountNumber.setError(getString(R.string.account_number_error));
			}
			else if (amount.length() == 0 || amount.equals(".") || Double.parseDouble(amount) == 0)
			{
				binding.billsValue.setError(getString(R.string.value_not_valid));
			}
			else
			{
				binding.billsNumber.setError(null);
				binding.billsValue.setError(null);
				goToPayment(amount);
			}
		}
		catch (NumberFormatException e)
		{
			showSnackBar(R.string.number_format_error);
		}
		catch (Exception e)
		{
			showSnackBar(R.string.error);
		}
		
	}
	
	// The first two digits are a control number checked against the rest modulo the service's modulus
	private boolean isReffNoValid(String referenceNumber, String reffNoModul)
	{
		// "0" and "FA" skip this check; for "FA" the account number field is checked instead.
		if (reffNoModul.equals("0") || reffNoModul.equals("FA"))
		{
			return true;
		}
		
		int base = Integer.parseInt(reffNoModul) + 1;
		
		// Dashes and spaces are removed before the control digits are split off.
		referenceNumber = referenceNumber.replaceAll("-", "").replaceAll(" ", "");
		
		// A number shorter than two characters throws here and ends in checkBeforePayment's
		// general catch.
		int controlNumber = Integer.parseInt(referenceNumber.substring(0, 2));
		
		String referenceDigits = referenceNumber.substring(2);
		
		// Appending "00" multiplies the digits by 100 before the remainder is taken. Example with
		// modulus "11" and number "1112": the control is 11, "12" becomes 1200, 1200 % 11 = 1, and
		// 12 - 1 = 11, so the number passes.
		referenceDigits = String.format("%s00", referenceDigits);
		
		// A remainder of zero requires the control to equal base, one above the modulus.
		return controlNumber == (base - (int) (Long.parseLong(referenceDigits) % Integer.parseInt(reffNoModul)));
	}
	
	// Account number: bank code, zero-padded account part and a mod 97 control number
	private boolean isAccountNumValid(String text)
	{
		// A hidden account field counts as valid, and no account number goes to payment.
		if (!binding.billsAccountNumberHolder.isShown())
		{
			bankAccountTxt = null;
			return true;
		}
		
		String[] parts;
		
		// The dashed form must have exactly three parts: a 3-character bank code, a middle part of
		// any length and a 2-character control.
		if (text.contains("-"))
		{
			text = text.trim();
			parts = text.split("-");
			
			if (parts.length != 3)
			{
				return false;
			}
			
			if ((!(parts[0].length() == 3) || (!(parts[2].length() == 2))))
			{
				return false;
			}
		}
		else
		{
			// The undashed form is split by position: the first 3 characters are the bank code,
			// the last 2 the control, and the rest the middle, so "51012345" gives "510", "123"
			// and "45".
			if (text.length() < 5)
			{
				return false;
			}
			String bankCode = text.substring(0, 3);
			String lbr = text.substring(3, text.length() - 2);
			String controlNumber = text.substring(text.length() - 2);
			
			parts = new String[]{bankCode, lbr, controlNumber};
		}
		
		int controlNumberFromTextField = Integer.parseInt(parts[2]);
		
		// Zeros go after the bank code until the bank code, the zeros and the middle total 16
		// characters. For "510" and "123", ten zeros give "5100000000000123". A middle part longer
		// than 13 characters gets no zeros.
		StringBuilder lrbBuilder = new StringBuilder(parts[0]);
		while (lrbBuilder.length() < 16 - parts[1].length())
		{
			lrbBuilder.append(0);
		}
		
		lrbBuilder.append(parts[1]);
		
		// With a middle of at most 13 characters, this is the 16-character account followed by the
		// 2-digit control.
		bankAccountTxt = lrbBuilder.toString() + parts[2];
		
		String accountDigits = lrbBuilder.toString();
		// Same scheme as isReffNoValid with modulus 97: the control must equal 98 minus ((the
		// digits followed by "00") mod 97).
		accountDigits = String.format("%s00", accountDigits);
		
		long modulus = 97;
		
		int base = 98;
		
		return controlNumberFromTextField == base - (int) (Long.parseLong(accountDigits) % modulus);
	}
	
	private void showExamplePhoto()
	{
		View v = LayoutInflater.from(this).inflate(R.layout.dialog_bills_help, null);
		
		CustomAlertDialog adb = new CustomAlertDialog(this);
		
		adb.setView(v);
		
		final ProgressBar progressBar = v.findViewById(R.id.bills_help_progress);
		final ImageView iv = v.findViewById(R.id.bills_help_image);
		
		// Both callbacks hide the progress bar; returning false lets Glide still hand the image or
		// the error to the image view.
		RequestListener glideRequestListener = new RequestListener()
		{
			@Override
			public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource)
			{
				progressBar.setVisibility(View.GONE);
				showSnackBar(R.string.error);
				iv.setImageResource(R.drawable.ic_clear);
				return false;
			}
			
			@Override
			public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource)
			{
				progressBar.setVisibility(View.GONE);
				return false;
			}
		};
		
		Glide.with(this)
				.load(exampleBillImageURL)
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.listener(glideRequestListener)
				.into(iv);
		
		final View close = v.findViewById(R.id.bills_help_cancel);
		
		close.setOnClickListener(v1 -> {
			adb.dismiss();
		});
		
		adb.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		adb.getWindow().getAttributes().windowAnimations = R.style.details_animation;
		
		adb.show();
	}
	
	/**
	 * Saves the city name that getServices reselects next time, then starts payment with the
	 * amount string from checkBeforePayment and the account from isAccountNumValid.
	 */
	private void goToPayment(String amount)
	{
		Preferences.setBillCity(binding.billsCitySpinner.getSelectedItem().toString());
		GoTo.payment(this, new TransactionIntent(amount, binding.billsNumber.getText().toString(), selectedService.getServiceTag(), "bill", bankAccountTxt, selectedService.getBillServiceName()));
	}
	
	/**
	 * The content becomes visible only when the response carries a "JSON" array; without it the
	 * screen shows an error and closes.
	 */
	private void getServices()
	{
		RestApi.POST(this, PostParams.getBillList(), response -> {
			
			if (!response.isNull("JSON"))
			{
				binding.content.setVisibility(View.VISIBLE);
				
				Gson gson = new Gson();
				
				billCities = gson.fromJson(response.getJSONArray("JSON").toString(), BillCity[].class);
				
				final ArrayList<BillCity> billCitiesList = new ArrayList<>(Arrays.asList(billCities));
				final ArrayAdapter<BillCity> arrayAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_start, billCitiesList);
				arrayAdapter.setDropDownViewResource(R.layout.item_spinner_start);
				
				binding.billsCitySpinner.setAdapter(arrayAdapter);
				
				// Each city selection rebuilds the service spinner through setupOperators.
				binding.billsCitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
				{
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
					{
						setupOperators(billCities[position]);
					}
					
					@Override
					public void onNothingSelected(AdapterView<?> parent)
					{
					
					}
				});
				
				// Reselects the city saved by goToPayment, or "Podgorica" when none is saved. The
				// return leaves the callback at the first match; with no match, the spinner keeps
				// its current selection.
				String selectedCity = Preferences.getBillCity();
				if (selectedCity.isEmpty())
				{
					selectedCity = "Podgorica";
				}
				
				for (int i = 0; i < billCitiesList.size(); i++)
				{
					if (billCitiesList.get(i).getCityName().equals(selectedCity))
					{
						binding.billsCitySpinner.setSelection(i);
						return;
					}
				}
			}
			else
			{
				showSnackBar(R.string.error);
				finish();
			}
			
		});
	}
	
	private void setupOperators(BillCity billCity)
	{
		cityServices = addLabels(billCity.getBillServices());
		
		binding.billsSpinner.setAdapter(new ServicesAdapter(this, cityServices));
		
		binding.billsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				// Any earlier error on the number is cleared on every service change, including a
				// change back to the label row.
				binding.billsNumber.setError(null);
				
				if (position > 0)
				{
					selectedService = cityServices[position];
					
					// Resets the number field and its suggestions; it must run after
					// selectedService is set because it reads the mask from it.
					updateBillsNumberField(selectedService.getServiceTag());
					
					// The filter reads selectedService on every keystroke. Returning "" drops the
					// whole inserted chunk when it would go past the maximum length or contains a
					// character not in the allowed set. Returning null keeps the input.
					InputFilter filter = (source, start, end, dest, dstart, dend) -> {
						for (int i = start; i < end; i++)
						{
							
							if (dest.length() - (dend - dstart) + (end - start) > selectedService.getReferenceNumberMaxChars())
							{
								return "";
							}
							
							if (!selectedService.getReferenceNumberAvailableChars().contains(String.valueOf(source.charAt(i))))
							{
								return "";
							}
						}
						return null;
					};
					
					binding.billsNumber.setFilters(new InputFilter[]{filter});
					// The visible-password variation with no suggestions keeps the keyboard from
					// proposing words for the code.
					binding.billsNumber.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
					
					exampleBillImageURL = selectedService.getBillExampleImgUrl();
					// "FA" services skip the reference modulus check and take a bank account
					// number, so the account field is shown. Other services clear and hide it,
					// which makes isAccountNumValid pass without building an account.
					if (selectedService.getReffNoModul().equals("FA"))
					{
						binding.billsAccountNumberHolder.setVisibility(View.VISIBLE);
					}
					else
					{
						binding.billsAccountNumber.setText("");
						binding.billsAccountNumberHolder.setVisibility(View.GONE);
					}
				}
				else
				{
					selectedService = null;
					updateBillsNumberField(null);
					binding.billsAccountNumber.setText("");
					binding.billsAccountNumberHolder.setVisibility(View.GONE);
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> arg0)
			{
			}
		});
	}
	
	/**
	 * The number field starts disabled and acts as an autocomplete that suggests after one typed
	 * character; picking a suggestion also shows a snackbar message.
	 */
	private void setBillsNumberField()
	{
		binding.billsNumber.setEnabled(false);
		
		adapter = new CustomArrayAdapter(this, R.layout.item_spinner, new ArrayList<>());
		
		
		binding.billsNumber.setAdapter(adapter);
		binding.billsNumber.setThreshold(1);
		
		binding.billsNumber.setOnItemClickListener((parent, view, position, id) -> {
			
			showSnackBar(R.string.ref_no_message);
		});
	}
	
	/**
	 * An empty or null tag clears and disables the field. Otherwise the field is enabled, takes
	 * the service's mask as its hint and loads its suggestions from Helper.getUsedNumbersFor for
	 * "bill".
	 */
	private void updateBillsNumberField(@Nullable String serviceTag)
	{
		
		if (TextUtils.isEmpty(serviceTag))
		{
			binding.billsNumber.setText("");
			binding.billsNumber.setHint("");
			binding.billsNumber.setEnabled(false);
			
			adapter.setList(new ArrayList<>());
		}
		else
		{
			binding.billsNumber.setEnabled(true);
			binding.billsNumber.setText("");
			binding.billsNumber.setHint(selectedService.getReferenceNumberMask());
			
			adapter.setList(Helper.getUsedNumbersFor("bill", serviceTag));
		}
	}
	
	/**
	 * Only RESULT_OK results for SCAN_TO_PAY_BILL are handled: a scan carrying a PIB goes to
	 * handleFiscalQRCode, any other to handleBillsQRCode.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		if (resultCode == RESULT_OK)
		{
			if (requestCode == Constants.SCAN_TO_PAY_BILL)
			{
				ScanResult sr = data.getParcelableExtra("scannedResult");
				
				if (sr.getPib() != null)
				{
					handleFiscalQRCode(sr);
				}
				else
				{
					handleBillsQRCode(sr);
				}
			}
		}
		else if (resultCode == RESULT_CANCELED)
		{
			Log.d(activityName, "Skeniranje otkazano");
		}
		else
		{
			SweetDialog.errorDialog(this, getString(R.string.qrcode_not_valid));
		}
	}
	
	/**
	 * Searches the cities in order and uses only the first service whose PIB matches the scan.
	 */
	private void handleFiscalQRCode(ScanResult sr)
	{
		for (BillCity billCity : billCities)
		{
			for (BillService billService : billCity.getBillServices())
			{
				if (billService.getPib() != null && (billService.getPib().equals(sr.getPib())))
				{
					
					// The delays keep the steps in order. The city selection first rebuilds
					// cityServices, the service selection at 500 ms resets the number field, and
					// only at 1000 ms are the amount and number filled and proceed pressed, so the
					// reset cannot wipe them.
					binding.billsCitySpinner.setSelection(getCityPosition(billCity.getCityName()));
					
					new Handler().postDelayed(() -> binding.billsSpinner.setSelection(getServicePosition(billService.getServiceTag())), 500);
					
					new Handler().postDelayed(() -> {
						
						binding.billsValue.setText(sr.getAmount());
						binding.billsNumber.setText(sr.getSubNum());
						binding.proceedToPayment.performClick();
						
					}, 1000);
					
					return;
				}
			}
		}
		
		// Reached only when no service in any city has the scanned PIB.
		showSnackBar(R.string.qr_code_error);
	}
	
	private void handleBillsQRCode(ScanResult sr)
	{
		// The service step waits 500 ms after a city change so cityServices holds the new city's
		// list, and the fill step always runs 500 ms after the service step. That gives 500 and
		// 1000 ms with a city, and 0 and 500 ms without one.
		long timeDelay;
		
		if (!TextUtils.isEmpty(sr.getCity()))
		{
			binding.billsCitySpinner.setSelection(getCityPosition(sr.getCity()));
			timeDelay = 500;
		}
		else
		{
			timeDelay = 0;
		}
		
		new Handler().postDelayed(() -> binding.billsSpinner.setSelection(getServicePosition(sr.getServiceTag())), timeDelay);
		
		timeDelay += 500;
		
		new Handler().postDelayed(() -> {
			// Runs after the service step, so the scan decides whether the account field shows
			// even when the service selection hid it.
			if (TextUtils.isEmpty(sr.getBankAccountNumber()))
			{
				binding.billsAccountNumberHolder.setVisibility(View.GONE);
			}
			else
			{
				binding.billsAccountNumberHolder.setVisibility(View.VISIBLE);
				binding.billsAccountNumber.setText(sr.getBankAccountNumber());
			}
			binding.billsValue.setText(sr.getAmount());
			binding.billsNumber.setText(sr.getSubNum());
			binding.proceedToPayment.performClick();
		}, timeDelay);
		
	}
	
	/**
	 * Returns an array one element longer with the label at index 0; toArray allocates a new array
	 * of the same type because the one passed is too small.
	 */
	private BillService[] addLabels(BillService[] billServices)
	{
		List<BillService> b = new ArrayList<>(Arrays.asList(billServices));
		b.add(0, new BillService(getString(R.string.transaction_operator)));
		return b.toArray(billServices);
	}
	
	/**
	 * Falls back to 0, the label row, so an unknown tag leaves no service selected and
	 * checkBeforePayment reports it.
	 */
	private int getServicePosition(String serviceTag)
	{
		for (int i = 0; i < cityServices.length; i++)
		{
			if (cityServices[i].getServiceTag().equals(serviceTag))
			{
				return i;
			}
		}
		return 0;
	}
	
	/**
	 * Matches names without regard to case; an unknown name falls back to the first city.
	 */
	private int getCityPosition(String cityName)
	{
		for (int i = 0; i < billCities.length; i++)
		{
			if (billCities[i].getCityName().toLowerCase().equals(cityName.toLowerCase()))
			{
				return i;
			}
		}
		return 0;
	}
	
	private Set<Character> stringToCharacterSet(String str)
	{
		Set<Character> charSet = new HashSet<Character>();
		for (char c : str.toCharArray())
		{
			charSet.add(c);
		}
		return charSet;
	}
	
	/**
	 * Compares sets, so repeated characters in required count once: required "--" is met by any
	 * word with a single "-".
	 */
	private boolean containsAllChars(String word, String required)
	{
		if (required.isEmpty())
		{
			return true;
		}
		return stringToCharacterSet(word).containsAll(stringToCharacterSet(required));
	}
	
}
