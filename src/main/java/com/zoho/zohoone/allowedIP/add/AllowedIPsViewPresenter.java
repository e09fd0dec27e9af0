package com.zoho.zohoone.allowedIP.add;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.AddAuthourizedIPRequest;
import com.zoho.welvevel.admin.models.AuthorizedIPs;
import com.zoho.zanalytics.ZAnalyticsNonFatal;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.LoadingDialogFragment;

import java.math.BigInteger;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Enumeration;

/**
 * It has the logic implementation for adding the allowed authorised ip address for admin thru static ip, range of IPs and
 * current/system IP
 */
public class AllowedIPsViewPresenter implements IAllowedIPsViewPresenter {
    private IAllowedIPsView iAllowedIPsView;
    private AuthorizedIPs authorizedIPs;

    @Override
    public void attach(IAllowedIPsView iAllowedIPsView) {
        this.iAllowedIPsView = iAllowedIPsView;
    }


    /**
     * Sets the details for adding the configuration details
     */
    @Override
    public void setDetails() {
        iAllowedIPsView.getCurrentIPRadioButton().setText(iAllowedIPsView.getCurrentIP().concat(iAllowedIPsView.getContext().getString(R.string.current_ip)));
    }

    /**
     * Gets the Ip address used during the configuration changes
     *
     * @return the current IP address
     */
    @Override
    public String getIpAddress() {

        // On Wi-Fi the address comes from WifiManager. Otherwise the network interfaces are
        // scanned.
        if (isWifiConnected()) {
            return getLocalWifiIpAddress();
        } else {
            return getMobileIpAddress();

        }
    }

    /**
     * Gets the mobile Ip in case of wifi isn't connected
     *
     * @return mobile Ip
     */
    public String getMobileIpAddress() {
        // This returns the first non-loopback IPv4 address in interface order, skipping IPv6. It
        // returns an empty string when none is found or the scan throws.
        String ip = "";
        try {
            Enumeration<NetworkInterface> enumNetworkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (enumNetworkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = enumNetworkInterfaces.nextElement();
                Enumeration<InetAddress> enumInetAddress = networkInterface.getInetAddresses();
                while (enumInetAddress.hasMoreElements()) {
                    InetAddress inetAddress = enumInetAddress.nextElement();
                    if (inetAddress.isLoopbackAddress()) {
                        continue;
                    }
                    if (inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }

        } catch (Exception e) {
        }
        return ip;
    }

    /**
     * Gets the Ip in case of wifi connected
     *
     * @return the wifi Ip
     */
    private String getLocalWifiIpAddress() {
        WifiManager wifiManager = (WifiManager) iAllowedIPsView.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        // WifiInfo keeps the first octet in the lowest byte
        byte[] ipByteArray = BigInteger.valueOf(Integer.reverseBytes(ip)).toByteArray();
        try {
            // getByAddress accepts only 4 or 16 bytes. Any other length is logged as a non-fatal
            // and turns into an empty string.
            return InetAddress.getByAddress(ipByteArray).getHostAddress();
        } catch (UnknownHostException e) {
            ZAnalyticsNonFatal.setNonFatalException(e);
        }
        return "";
    }

    /**
     * Checks the connection is wifi or not
     *
     * @return true if the active connection is wifi
     */
    @SuppressWarnings("deprecation")
    public boolean isWifiConnected() {
        boolean isWiFi = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) iAllowedIPsView.getContext().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // From API 23 the active network's transports are checked. Older versions use the
        // deprecated NetworkInfo type. No active network means false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (null != activeNetwork) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    isWiFi = true;
                } else if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    isWiFi = false;
                }
            }
        } else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (null != networkInfo && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                isWiFi = true;
            }
        }
        return isWiFi;
    }

    /**
     * It validates the inputs and it posts the request to api
     */
    @Override
    public void validate() {
        AddAuthourizedIPRequest addAuthourizedIPRequest = new AddAuthourizedIPRequest();
        authorizedIPs = new AuthorizedIPs();
        // fromIp starts as the current IP. Each checked option below overwrites it with its own
        // value before posting.
        authorizedIPs.setFromIp(iAllowedIPsView.getCurrentIP());
        if (iAllowedIPsView.getCurrentIPRadioButton().isChecked()) {
            authorizedIPs.setFromIp(iAllowedIPsView.getCurrentIP());
            addAuthourizedIPRequest.setAuthorizedIPs(authorizedIPs);
            addAllowedIP(addAuthourizedIPRequest);
        }
        if (iAllowedIPsView.getStaticIPRadioButton().isChecked()) {
            if (Patterns.IP_ADDRESS.matcher(getIP(iAllowedIPsView.getStaticIP())).matches()) {
                authorizedIPs.setFromIp(getIP(iAllowedIPsView.getStaticIP()));
                addAuthourizedIPRequest.setAuthorizedIPs(authorizedIPs);
                addAllowedIP(addAuthourizedIPRequest);
            } else {
                showAlert(iAllowedIPsView.getContext().getString(R.string.invalid_IP));
            }
        }
        if (iAllowedIPsView.getRangeIPRadioButton().isChecked()) {
            // Empty fields are padded to "000" and count as 0 here. The pattern checks below
            // reject such input.
            long fromIP = getActualIP(iAllowedIPsView.getFromIP());
            long toIP = getActualIP(iAllowedIPsView.getToIP());
            if (Patterns.IP_ADDRESS.matcher(getIP(iAllowedIPsView.getFromIP())).matches() && Patterns.IP_ADDRESS.matcher(getIP(iAllowedIPsView.getToIP())).matches()) {

                // The check is strict, so a range whose two ends are equal is rejected with the
                // to-greater-than-from message.
                if (fromIP < toIP) {
                    authorizedIPs.setFromIp(getIP(iAllowedIPsView.getFromIP()));
                    authorizedIPs.setToIp(getIP(iAllowedIPsView.getToIP()));
                    addAuthourizedIPRequest.setAuthorizedIPs(authorizedIPs);
                    addAllowedIP(addAuthourizedIPRequest);
                } else {
                    showAlert(iAllowedIPsView.getContext().getString(R.string.to_IP_greater_than_from_IP));
                }

            } else {
                showAlert(iAllowedIPsView.getContext().getString(R.string.invalid_IP));
            }
        }
    }

    /**
     * Registers for the response on the bus and posts the request when the network is connected
     *
     * @param addAuthourizedIPRequest gets the value added by the user for configuration
     */

    public void addAllowedIP(AddAuthourizedIPRequest addAuthourizedIPRequest) {
        if (ZohoOneUtils.checkNetworkAndNotify(iAllowedIPsView.getContext(), iAllowedIPsView.getHostActivity().findViewById(R.id.main_content))) {
            // The activity is registered before posting so the response reaches its @Subscribe
            // methods. When offline, nothing is registered or sent.
            AppBus.getBus().register(iAllowedIPsView.getContext());
            ZohoOneSDK.getInstance().addAuthorizedIP(iAllowedIPsView.getContext(), iAllowedIPsView.getDomainName(), addAuthourizedIPRequest);
            LoadingDialogFragment.newInstance(false).show(iAllowedIPsView.getMyFragmentManager(), "");
        }
    }

    /**
     * It shows the toast message
     *
     * @param message It is a message which shows as a toast for error
     */
    public void showAlert(String message) {
        // A null message, such as a response without one, shows nothing.
        if (message != null)
            Toast.makeText(iAllowedIPsView.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * It sets the focus and listens text changes in the layout which is passed
     *
     * @param linearLayout Layout in which the changes are to be done
     */
    @Override
    public void setFocus(LinearLayout linearLayout) {
        // Every child of the layout must be a TextView. One watcher is added per field on each
        // call.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            TextView textView = (TextView) linearLayout.getChildAt(i);
            textView.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    TextView focusTextView = (TextView) iAllowedIPsView.getHostActivity().getCurrentFocus();
                    // After three characters, the focus jumps to the next octet field on the
                    // right.
                    if (focusTextView != null && focusTextView.length() > 2) {
                        TextView next = (TextView) focusTextView.focusSearch(View.FOCUS_RIGHT);
                        if (next != null) {
                            next.requestFocus();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // An empty field does not raise the invalid IP alert.
                    if (!editable.toString().equals("") && !Patterns.IP_ADDRESS.matcher(getIP(iAllowedIPsView.getStaticIP())).matches()) {
                        showAlert(iAllowedIPsView.getContext().getString(R.string.invalid_IP));
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }
            });
        }
    }

    /**
     * Gets the added authorised IP by the user
     *
     * @return the Ip address which added
     */
    @Override
    public AuthorizedIPs getAuthorizedIP() {
        return authorizedIPs;
    }


    /**
     * Gets the numeric value of the user entered IP, used to compare IPs
     *
     * @param linearLayout gets the user entered value
     * @return the IP address as a number
     */
    public Long getActualIP(LinearLayout linearLayout) {
        int noOfElements = linearLayout.getChildCount();
        String ip = "";
        for (int i = 0; i < noOfElements; i++) {
            EditText editText = (EditText) linearLayout.getChildAt(i);
            String part = editText.getText().toString();
            // pad each octet to three digits so the numbers compare in IP order
            while (part.length() < 3) {
                part = "0".concat(part);
            }
            ip = ip.concat(part);
        }
        // For example, fields "10", "0", "1" and "255" become "010000001255", i.e. 10000001255.
        // Padding keeps numeric order equal to address order.
        return Long.parseLong(ip);
    }

    /**
     * Gets the IP
     *
     * @param linearLayout gets the user entered value
     * @return the IP address
     */
    public String getIP(LinearLayout linearLayout) {
        int noOfElements = linearLayout.getChildCount();
        String ip = "";
        for (int i = 0; i < noOfElements; i++) {
            EditText editText = (EditText) linearLayout.getChildAt(i);
            ip = ip.concat(editText.getText().toString() + ".");
        }
        // Empty fields leave bare dots such as "...", which Patterns.IP_ADDRESS does not match.
        return ip.substring(0, ip.length() - 1);
    }
}
