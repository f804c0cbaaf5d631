/*
 * Checks the add-link form and hands its values back to the caller. sendUrl tests the title for
 * empty text, then the link for empty text, then URLUtil.isValidUrl, stopping at the first failure
 * with an error shown on that field. On success it returns both strings under the extras etNameUrl
 * and etUrl with RESULT_OK and finishes.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addURL;

import android.content.Intent;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;

import com.norvaro.madrasatiApp.common.base.BaseActivity;

public class AddUrlBaseActivity extends BaseActivity {

    public Button sendButton;
    public EditText nameEditText;
    EditText urlEditText;


    public void sendUrl() {

    // Whitespace-only text is not empty, so a title of "  " passes this check.
    if (nameEditText.getText().toString().isEmpty()){
        nameEditText.setError(" لا يمكن ترك حقل عنوان الرابط فارغاً");
    }else if (urlEditText.getText().toString().isEmpty()){
        urlEditText.setError("لا يمكن ترك حقل الرابط فارغاً");
    }else if (!URLUtil.isValidUrl(urlEditText.getText().toString())){
        urlEditText.setError("ادخل رابط صحيح");
    }else {
         Intent intent = new Intent();
         intent.putExtra("etNameUrl", nameEditText.getText().toString());
         intent.putExtra("etUrl", urlEditText.getText().toString());
         setResult(RESULT_OK, intent);
         finish();
        }
}

}
