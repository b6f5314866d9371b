/*
 * Builds its whole view from the launching Intent's extras. If there is a url extra, a WebView
 * loads it. Otherwise, if there is a data extra, a WebView renders it as UTF-8 HTML. If neither is
 * present, a TextView lists every extra. A url extra wins when both url and data are present.
 */
package com.ixromex.multiserviceoperator.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

/** A plain target screen: shows the page or values its Intent carries. */
public class BaseTargetActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("url")) {
            WebView webView = new WebView(this);
            webView.loadUrl("" + extras.get("url"));
            setContentView(webView);
        } else if (extras != null && extras.containsKey("data")) {
            WebView webView = new WebView(this);
            webView.loadData("" + extras.get("data"), "text/html", "UTF-8");
            setContentView(webView);
        } else {
            // One line per extra, as key: value; e.g. extras {id=5} give "id: 5\n", and with no
            // extras the TextView is empty.
            StringBuilder text = new StringBuilder();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    text.append(key).append(": ").append(extras.get(key)).append('\n');
                }
            }
            TextView textView = new TextView(this);
            textView.setText(text);
            setContentView(textView);
        }
    }
}
