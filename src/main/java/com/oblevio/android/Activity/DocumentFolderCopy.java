/*
 * Offers three folder choices for copying a document. Each choice opens the same detail screen
 * with a different folder label and the id of the document being copied. The id arrives as an
 * intent extra and is forwarded as text. When Utils.isCopied is true on resume, this screen clears
 * the flag and closes itself.
 */
package com.oblevio.android.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.UI.BaseActivity;
import com.oblevio.android.Utils.Utils;

import java.util.Locale;

/**
 * Activity to choose the document folder to copy into
 */
public class DocumentFolderCopy extends BaseActivity {

    /**
     * Holds the incoming "idCopy" extra. If the intent lacks it, getStringExtra returns null, and
     * idCopy + "" in each handler then forwards the text "null".
     */
    String idCopy = "";
    @Bind(R.id.llD)
    RelativeLayout llD;
    @Bind(R.id.llS)
    RelativeLayout llS;
    @Bind(R.id.llG)
    RelativeLayout llG;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.document_copy);
        // Must follow setContentView so the bound ids exist in the inflated layout. It must
        // precede the listener setup, which dereferences llD, llS and llG.
        ButterKnife.bind(this);
        setupToolbar("Copy Document");
        idCopy = getIntent().getStringExtra("idCopy");
        // Sets the process-wide default locale, so formatting changes in every later screen, not
        // only this one.
        Locale.setDefault(Locale.US);
        // The three handlers differ only in the strDocName label sent to the detail screen.
        llD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DocumentFolderCopy.this, DocumentFolderCopyDetailActivity.class);
                intent.putExtra("strDocName", "My Document");
                intent.putExtra("idCopy", idCopy + "");
                DocumentFolderCopy.this.startActivity(intent);
            }
        });
        llS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DocumentFolderCopy.this, DocumentFolderCopyDetailActivity.class);
                intent.putExtra("strDocName", "Shared Document");
                intent.putExtra("idCopy", idCopy + "");
                DocumentFolderCopy.this.startActivity(intent);
            }
        });
        llG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DocumentFolderCopy.this, DocumentFolderCopyDetailActivity.class);
                intent.putExtra("strDocName", "Group Document");
                intent.putExtra("idCopy", idCopy + "");
                DocumentFolderCopy.this.startActivity(intent);
            }
        });

    }

    private void setupToolbar(String tittle) {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle(tittle + "");
            // This title colour is replaced two lines below, so colorPrimary is the one shown.
            mToolbar.setTitleTextColor(getResources().getColor(R.color.theme_blue));
            mToolbar.setBackgroundColor(getResources().getColor(R.color.theme_document));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimary));
            // Status bar colouring needs API 21. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for
            // setStatusBarColor to take effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.theme_document));
            }

            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

        }
        // Runs even when there is no toolbar. It removes the app bar shadow on API 21 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mAppBarLayout.setElevation(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag before finishing means a later resume of another screen that reads it
        // sees false again.
        if (Utils.isCopied) {
            Utils.isCopied = false;
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only requests a collection; the runtime may ignore it.
        System.gc();
    }
}
