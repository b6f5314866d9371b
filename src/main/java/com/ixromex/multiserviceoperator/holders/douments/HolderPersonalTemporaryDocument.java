/*
 * Holds one personal document row. The constructor stores the context, document bean, driver id
 * and vehicle flag, a binder then assigns the four public view fields, and setdataAccordingly
 * writes the name, temporary verification status and temporary file image into them. The two
 * navigation methods send the same string extras to DocumentViewerActivity, but only
 * gotToAnotherActivity checks the document status first, and they differ in TYPE, "1" against "2".
 * The fields are public because the binders in this package assign them and later set them to
 * null.
 */
package com.ixromex.multiserviceoperator.holders.douments;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.DocumentViewerActivity;
import com.ixromex.multiserviceoperator.models.ModelDocumentsList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mindorks.placeholderview.annotations.Layout;

@Layout(R.layout.temp_personal_document_item_holder)
public class HolderPersonalTemporaryDocument {

    public Context context;
    public ModelDocumentsList.DataBean.PersonalDocBean personalDocBean;

    /**
     * Both go out as intent extras; string concatenation turns a null value into the text "null".
     */
    public String DriverId, isvehicle;

    /**
     * Stores references only; the view fields stay null until a binder's bindViews runs.
     */
    public HolderPersonalTemporaryDocument(Context context, ModelDocumentsList.DataBean.PersonalDocBean personalDocBean, String DriverId, String isvehicle) {
        this.context = context;
        this.DriverId = DriverId;
        this.isvehicle = isvehicle;
        this.personalDocBean = personalDocBean;
    }

    public LinearLayout temo_doc_layout;

    public TextView documentName;

    public TextView documentStatus;

    public ImageView documentImage;

    /**
     * For a status such as 1 or 2 it starts nothing and shows a toast.
     */
    public void gotToAnotherActivity() {
        // Only documents with status 0, 3 or 4 may be opened for upload
        if (personalDocBean.getDocument_status_int() == 0 || personalDocBean.getDocument_status_int() == 4 || personalDocBean.getDocument_status_int() == 3) {
            // Every extra is a String because each value is concatenated; for example, an id of 7
            // is sent as "7".
            Intent intent = new Intent(context, DocumentViewerActivity.class)
                    .putExtra("IS_VEHCILE", "" + isvehicle)
                    .putExtra("EXPIRY", "" + personalDocBean.getExpire_status())
                    .putExtra("DRIVER_ID", "" + DriverId)
                    .putExtra("DOCUMENT_ID", "" + personalDocBean.getId())
                    .putExtra("DOCUMENT_FOR", "PERSONAL")
                    .putExtra("VEHICLE_ID", "")
                    .putExtra("SEGMENT_ID", "")
                    .putExtra("TYPE", "1")
                    .putExtra("NUMBER", "" + personalDocBean.getDocument_number_required());

            // context is null after unbind, so this must not run once the binder has cleared the
            // holder.
            context.startActivity(intent);
        } else {
            Toast.makeText(context, R.string.document_are_already_uploaded, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same extras as gotToAnotherActivity apart from TYPE "2", with no status check, so any
     * document status reaches the viewer.
     */
    public void goToUploaderActivty() {

        Intent intent = new Intent(context, DocumentViewerActivity.class)
                .putExtra("EXPIRY", "" + personalDocBean.getExpire_status())
                .putExtra("IS_VEHCILE", "" + isvehicle)
                .putExtra("DRIVER_ID", "" + DriverId)
                .putExtra("DOCUMENT_ID", personalDocBean.getId() + "")
                .putExtra("DOCUMENT_FOR", "PERSONAL")
                .putExtra("VEHICLE_ID", "")
                .putExtra("SEGMENT_ID", "")
                .putExtra("TYPE", "2")
                .putExtra("NUMBER", "" + personalDocBean.getDocument_number_required());

        context.startActivity(intent);

    }

    /**
     * Requires bindViews to have run: documentName, documentStatus, documentImage and
     * temo_doc_layout are all dereferenced without null checks.
     */
    public void setdataAccordingly() {

        documentName.setText("" + personalDocBean.getDocumentname());
        // Shows the temporary verification status, not the integer status that
        // gotToAnotherActivity checks.
        documentStatus.setText("" + personalDocBean.getTemp_document_verification_status());
        try {
            // An empty path skips Glide and leaves the image as it was; a null path throws here,
            // is caught, and the method still goes on to the layout step.
            if (personalDocBean.getTemp_document_file().length() != 0) {
                // The stub drawable is shown while the image loads.
                Glide.with(context).load("" + personalDocBean.getTemp_document_file()).apply(new RequestOptions().placeholder(R.drawable.ic_document_stub_vector)).into(documentImage);
            }
        } catch (Exception e) {

        }

        setVisibilityOfTemLayout();
    }

    private void setVisibilityOfTemLayout() {
        // The temporary document layout is hidden whatever the status
        if (!personalDocBean.getTemp_doc_status().equals("0")) {
            temo_doc_layout.setVisibility(View.GONE);

        } else {
            temo_doc_layout.setVisibility(View.GONE);
        }

    }

}
