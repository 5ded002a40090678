/*
 * Shows either the privacy policy or the terms of service in a web view. The choice depends on the
 * intent's "from" extra: "privacy" in any letter case picks the privacy page and title, and any
 * other value picks the terms page. The toolbar gets a back arrow that finishes the activity. On
 * Lollipop and later the status bar takes the theme red colour.
 */
package com.oblevio.android.Activity;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.UI.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Terms extends BaseActivity
{

    @Bind(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.WebView_tearms)
    WebView WebView_tearms;
    String from;
    private String urlname = "";
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tearms);
        ButterKnife.bind(this);
        from = getIntent().getStringExtra("from");
        setupToolbar();
        // equalsIgnoreCase means "Privacy" or "PRIVACY" also select the privacy page.
        if (from.equalsIgnoreCase("privacy"))
        {
            urlname = "https://www.appmaker.example/privacy";
            setTitle("Privacy Policy");
        }
        else
        {
            urlname ="https://www.appmaker.example/terms";
            setTitle("Terms of Service");
        }

        getAssets();
        try
        {
            if (urlname != null && !urlname.equalsIgnoreCase(""))
            {
                // Setting a plain WebViewClient keeps links tapped inside the page loading in this
                // web view rather than handing them to a browser.
                WebView_tearms.getSettings().setJavaScriptEnabled(true);
                WebView_tearms.setWebViewClient(new WebViewClient());
                WebView_tearms.loadUrl(urlname);
            }
        }
        catch (Exception e)
        {
           e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // Do something for lollipop and above versions
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.theme_red));
        }
    }


    private void setupToolbar()
    {
        // Must run after ButterKnife.bind, because mToolbar is used here without a null check.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.theme_red));
        // The navigation arrow finishes the activity directly instead of going through the action
        // bar's up handling.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
    }

    /**
     * Reads the stream as UTF-8 line by line and adds a newline after every line, so "a\nb" comes
     * back as "a\nb\n". The stream is closed even if reading throws. A null stream gives an empty
     * string.
     */
    public String convertStreamToString(InputStream is) throws IOException
    {
        if (is != null)
        {
            StringBuilder builder = new StringBuilder();
            try
            {
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(is, "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null)
                {
                    builder.append(line);
                    builder.append("\n");
                }
            }
            finally
            {
                is.close();
            }
            return builder.toString();
        }
        else
        {
            return "";
        }
    }
}
