/*
 * Collects a link title and URL and returns them to the caller. Checks run in order (title not
 * empty, URL not empty, URL valid), and each failure marks only that field and stops. When all
 * pass, both raw texts are returned under the keys etNameUrl and etUrl with RESULT_OK.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addURL;

import android.content.Intent;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseActivity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.add_url_dialog)
public class AddUrlActivity extends BaseActivity {


    @ViewById
    EditText etUrl;

    @ViewById
    public EditText etNameUrl;
    @ViewById
    public Button btnSend;


    @Click
    public void btnSend(){


        // The text is not trimmed, so a title of only spaces passes this check and is returned as
        // entered.
        if (etNameUrl.getText().toString().isEmpty()){
            etNameUrl.setError(" لا يمكن ترك حقل عنوان الرابط فارغاً");
            return;
        }


        if (etUrl.getText().toString().isEmpty()){
            etUrl.setError("لا يمكن ترك حقل الرابط فارغاً");
            return;
        }


        if (!URLUtil.isValidUrl(etUrl.getText().toString())){
            etUrl.setError("ادخل رابط صحيح");
            return;
        }

        Intent returnIntent = new Intent();
        returnIntent.putExtra("etNameUrl", etNameUrl.getText().toString());
        returnIntent.putExtra("etUrl", etUrl.getText().toString());

        setResult(RESULT_OK, returnIntent);
        this.finish();

    }
}
