/*
 * Shows one personal document as an item and opens DocumentViewerActivity from it. The constructor
 * stores the context, document bean, driver id and vehicle flag. A binder fills the five annotated
 * view fields, then setdataAccordingly writes the name, status, expiry date, image and temp layout
 * visibility from the bean. The two click methods send the same set of extras and differ only in
 * TYPE and in the status check. Both read the bean and context, so those constructor values must
 * still be in place when an item is tapped.
 */
package com.ixromex.multiserviceoperator.holders.douments;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.DocumentViewerActivity;
import com.ixromex.multiserviceoperator.models.ModelDocumentsList;
import com.bumptech.glide.Glide;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

@Layout(R.layout.personal_document_item_holder)
public class HolderPersonalDocument {

    @View(R.id.document_name)
    public TextView documentName;

    @View(R.id.document_status)
    public TextView documentStatus;

    @View(R.id.document_expiry_date_text)
    public TextView document_expiry_date_text;

    @View(R.id.document_image)
    public ImageView documentImage;

    @View(R.id.temo_doc_layout)
    public LinearLayout temo_doc_layout;

    public Context context;
    public ModelDocumentsList.DataBean.PersonalDocBean personalDocBean  ;
    public String DriverId,isvehicle;

    public HolderPersonalDocument(  Context context, ModelDocumentsList.DataBean.PersonalDocBean personalDocBean ,String DriverId,String isvehicle) {
        this.context = context;
        this.DriverId = DriverId ;
        this.isvehicle = isvehicle;
        this.personalDocBean = personalDocBean;

    }



    /**
     * Any temp_doc_status other than "0", an empty string included, shows temo_doc_layout; a null
     * status throws at equals.
     */
    private void setVisibilityOfTemLayout(){
        if (personalDocBean.getTemp_doc_status().equals("0")){
            temo_doc_layout.setVisibility(android.view.View.GONE);
        }
        else {
            temo_doc_layout.setVisibility(android.view.View.VISIBLE);
        }
    }


    @Click(R.id.root)
    public void gotToAnotherActivity() {

        // Document_status_int values 0, 1, 3 and 4 open the viewer with TYPE "1". Any other value,
        // such as 2, only shows the already-uploaded toast.
        if (personalDocBean.getDocument_status_int() == 0 ||  personalDocBean.getDocument_status_int() == 1 || personalDocBean.getDocument_status_int() == 4 ||  personalDocBean.getDocument_status_int() == 3) {
            // "" + value makes every extra a string, so a null DriverId or isvehicle arrives as
            // "null", not as a missing extra. The receiver finds these values only under these
            // exact key strings, spelling included.
            context.startActivity(new Intent(context, DocumentViewerActivity.class)
                    .putExtra("EXPIRY", "" + personalDocBean.getExpire_status())

                    .putExtra("DRIVER_ID", "" + DriverId)
                    .putExtra("DOCUMENT_ID", "" + personalDocBean.getId())
                    .putExtra("DOCUMENT_FOR", "PERSONAL")
                    .putExtra("VEHICLE_ID", "")
                    .putExtra("SEGMENT_ID", "")
                    .putExtra("TYPE", "1")

                    .putExtra("IS_VEHCILE", "" + isvehicle)
                    .putExtra("NUMBER", "" + personalDocBean.getDocument_number_required()));
        } else {
            Toast.makeText(context, R.string.document_are_already_uploaded, Toast.LENGTH_SHORT).show();
        }
    }

    @Click(R.id.upload_new_btn)
    public void goToUploaderActivty() {

        // Same extras as the root tap, but TYPE is "2" and the status is not checked, so this
        // always starts the activity.
        context.startActivity(new Intent(context, DocumentViewerActivity.class)
                .putExtra("EXPIRY", "" + personalDocBean.getExpire_status())
                .putExtra("DRIVER_ID", "" + DriverId)
                .putExtra("DOCUMENT_ID", "" + personalDocBean.getId())
                .putExtra("DOCUMENT_FOR", "PERSONAL")
                .putExtra("VEHICLE_ID", "")
                .putExtra("SEGMENT_ID", "")
                .putExtra("TYPE", "2")

                .putExtra("IS_VEHCILE", "" + isvehicle)
                .putExtra("NUMBER", "" + personalDocBean.getDocument_number_required()));
    }

    @Resolve
    public void setdataAccordingly() {
        documentName.setText("" + personalDocBean.getDocumentname());
        documentStatus.setText("" + personalDocBean.getDocument_verification_status());

        // An empty expiry date hides the text view; a null one throws at equals before any
        // visibility is set.
        if (personalDocBean.getExpire_date().equals("")){
            document_expiry_date_text.setVisibility(android.view.View.GONE);
        }else {
            document_expiry_date_text.setVisibility(android.view.View.VISIBLE);
            document_expiry_date_text.setText(""+personalDocBean.getExpire_date());
        }


        // Any exception in this block, a null document_file included, is caught and dropped, so
        // setVisibilityOfTemLayout still runs. With an empty or null file, nothing is loaded and
        // documentImage keeps its current drawable.
        try {
            if (personalDocBean.getDocument_file().length() != 0) {
                // Glide shows ic_document_stub_vector in documentImage until the file has loaded.
                Glide.
                        with(context)
                        .load("" + personalDocBean.getDocument_file())
                        .placeholder(R.drawable.ic_document_stub_vector)
                        .into(documentImage);

            }
        } catch (Exception e) {
        }
        setVisibilityOfTemLayout();

    }

}
