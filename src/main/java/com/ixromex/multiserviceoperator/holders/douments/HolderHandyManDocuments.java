/*
 * Shows one handyman service segment and its documents inside a placeholderview item. The
 * constructor stores the context, segment bean, driver id and vehicle flag, and fetches a
 * LayoutInflater. The binders then assign the four widget fields and call setdataAccoridngly. That
 * method fills the header and wires the checkbox to the static segment id collection in
 * DocumentListActivity. It also rebuilds listingLayout with one inflated row per document, whose
 * two click targets open DocumentViewerActivity with that row's details.
 */
package com.ixromex.multiserviceoperator.holders.douments;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.DocumentListActivity;
import com.ixromex.multiserviceoperator.activity.DocumentViewerActivity;
import com.ixromex.multiserviceoperator.models.ModelDocumentsList;
import com.mindorks.placeholderview.annotations.Layout;

import com.bumptech.glide.Glide;

@Layout(R.layout.handyman_document_item_holder)
public class HolderHandyManDocuments {
    /**
     * The fields are public because the generated binders assign the widgets in bindViews and null
     * every field in unbind.
     */
    public Context context;
    public LinearLayout listingLayout;


    public ModelDocumentsList.DataBean.SegmentDocBean mSegmentDocBean;

    public LayoutInflater layoutInflater;

    public ImageView segmentIcon;

    public TextView segment_name;

    public String driver_id;
    public String isvehicle;

    public CheckBox check_box;

    /**
     * context must be non-null, because the inflater is taken from it here and reused for every
     * document row.
     */
    public HolderHandyManDocuments(Context context, ModelDocumentsList.DataBean.SegmentDocBean segmentDocBean, String driver_id, String isvehicle) {
        this.context = context;
        this.driver_id = driver_id;
        this.isvehicle = isvehicle;
        this.mSegmentDocBean = segmentDocBean;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public void setdataAccoridngly() {
        // The checkbox and icon are hidden on every bind, yet below the icon is still loaded and
        // the checkbox is still enabled and wired.
        check_box.setVisibility(android.view.View.GONE);
        segmentIcon.setVisibility(android.view.View.GONE);
        // Concatenating with "" turns a null value into the string "null", so Glide and setText
        // always get a non-null String. A null name therefore shows as the text null.
        Glide.with(context).load("" + mSegmentDocBean.getIcon()).into(segmentIcon);
        segment_name.setText("" + mSegmentDocBean.getName());
        check_box.setEnabled(mSegmentDocBean.isCheckable());
        // setOnCheckedChangeListener replaces any earlier listener, so rebinding leaves only one.
        // Checking adds this segment's id, as a string, to the static handuManSegmentsIds shared
        // by every holder. Unchecking removes it, and each change shows the collection's current
        // contents in a short Toast.
        check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    DocumentListActivity.handuManSegmentsIds.add("" + mSegmentDocBean.getSegment_id());
                } else {
                    DocumentListActivity.handuManSegmentsIds.remove("" + mSegmentDocBean.getSegment_id());
                }
                Toast.makeText(context, "" + DocumentListActivity.handuManSegmentsIds, Toast.LENGTH_SHORT).show();
            }
        });
        // Clearing first keeps rows from piling up when the same holder is bound again.
        listingLayout.removeAllViews();
        // One inflated row per document of this segment
        for (int i = 0; i < mSegmentDocBean.getDocument_list().size(); i++) {
            android.view.View view = layoutInflater.inflate(R.layout.layout_document_item, null);
            TextView document_name_text = view.findViewById(R.id.document_name_text);
            TextView document_status_text = view.findViewById(R.id.document_status_text);
            TextView document_expiry_date_text = view.findViewById(R.id.document_expiry_date_text);
            LinearLayout temo_doc_layout = view.findViewById(R.id.temo_doc_layout);
            // This uses the same id as document_expiry_date_text, so both variables hold the same
            // TextView and the two expiry blocks below set it twice with the same result.
            TextView document_expiry_date_text2 = view.findViewById(R.id.document_expiry_date_text);
            TextView document_status_text_temporary = view.findViewById(R.id.document_status_text_temporary);
            TextView document_name_text_temporary = view.findViewById(R.id.document_name_text_temporary);
            ImageView doc_image_temporary = view.findViewById(R.id.doc_image_temporary);
            LinearLayout ll_temporary_document = view.findViewById(R.id.ll_temporary_document);
            ImageView doc_image = view.findViewById(R.id.doc_image);

            // The temporary status starts as the primary verification status. It is replaced by
            // the temporary status only when a temporary file is present further down.
            document_status_text_temporary.setText("" + mSegmentDocBean.getDocument_list().get(i).
                    getDocument_verification_status());

            document_name_text.setText("" + mSegmentDocBean.getDocument_list().get(i).
                    getDocumentname());
            document_status_text.setText("" + mSegmentDocBean.getDocument_list().get(i).
                    getDocument_verification_status());
            // An empty expiry date hides the field; any other value is shown as it is.
            if (mSegmentDocBean.getDocument_list().get(i).
                    getExpire_date().equals("")) {
                document_expiry_date_text2.setVisibility(android.view.View.GONE);
            } else {
                document_expiry_date_text2.setVisibility(android.view.View.VISIBLE);
                document_expiry_date_text2.setText("" + mSegmentDocBean.getDocument_list().get(i).
                        getExpire_date());
            }

            Glide.with(context).load("" + mSegmentDocBean.getDocument_list().get(i).
                    getDocument_file()).into(doc_image);
            if (mSegmentDocBean.getDocument_list().get(i).
                    getExpire_date().equals("")) {
                document_expiry_date_text.setVisibility(android.view.View.GONE);
            } else {
                document_expiry_date_text.setVisibility(android.view.View.VISIBLE);
                document_expiry_date_text.setText("" + mSegmentDocBean.getDocument_list().get(i).
                        getExpire_date());
            }

            listingLayout.addView(view);
            // Only a temp status of exactly "0" hides temo_doc_layout; "1", "" or any other value
            // shows it.
            if (mSegmentDocBean.getDocument_list().get(i).getTemp_doc_status().equals("0")) {
                temo_doc_layout.setVisibility(android.view.View.GONE);

            } else {
                temo_doc_layout.setVisibility(android.view.View.VISIBLE);

            }
            // When a temporary file is present, the section shows the main document name, the
            // temporary image and the temporary verification status, overwriting the status set
            // earlier.
            if (mSegmentDocBean.getDocument_list().get(i).getTemp_document_file().equals("")) {
                ll_temporary_document.setVisibility(android.view.View.GONE);
            } else {
                ll_temporary_document.setVisibility(android.view.View.VISIBLE);
                document_name_text_temporary.setText("" + mSegmentDocBean.getDocument_list().get(i).
                        getDocumentname());
                Glide.with(context).load("" + mSegmentDocBean.getDocument_list().get(i).
                        getTemp_document_file()).into(doc_image_temporary);
                document_status_text_temporary.setText("" + mSegmentDocBean.getDocument_list().get(i).
                        getTemp_document_verification_status());
            }

            // Each row's listeners keep their own copy of the index. The document is looked up
            // again at click time, so the list must still hold that index then.
            final int finalI = i;
            view.findViewById(R.id.child_root).setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    // A row tap opens DocumentViewerActivity with TYPE "1", DOCUMENT_FOR set to
                    // SEGMENT and an empty VEHICLE_ID. Values built with "" + pass a null as the
                    // text null, and the receiver must use the key IS_VEHCILE as spelled.
                    context.startActivity(new Intent(context, DocumentViewerActivity.class)
                    .putExtra("EXPIRY", "" + mSegmentDocBean.getDocument_list().get(finalI).getExpire_status())
                    .putExtra("DRIVER_ID", "" + driver_id)
                    .putExtra("DOCUMENT_ID", "" + mSegmentDocBean.getDocument_list().get(finalI).getId())
                    .putExtra("DOCUMENT_FOR", "SEGMENT")
                    .putExtra("VEHICLE_ID", "")
                    .putExtra("SEGMENT_ID",""+mSegmentDocBean.getSegment_id())
                            .putExtra("IS_VEHCILE", "" + isvehicle)
                    .putExtra("NUMBER", "" + mSegmentDocBean.getDocument_list().get(finalI).getDocument_number_required())
                    .putExtra("TYPE","1"));

                }
            });
            view.findViewById(R.id.upload_new).setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {

                    // The upload_new button sends the same extras as a row tap, differing only in
                    // TYPE "2" instead of "1".
                    context.startActivity(new Intent(context, DocumentViewerActivity.class)
                    .putExtra("EXPIRY", "" + mSegmentDocBean.getDocument_list().get(finalI).getExpire_status())
                    .putExtra("DRIVER_ID", "" + driver_id)
                    .putExtra("DOCUMENT_ID", "" + mSegmentDocBean.getDocument_list().get(finalI).getId())
                    .putExtra("DOCUMENT_FOR", "SEGMENT")
                    .putExtra("VEHICLE_ID", "")
                            .putExtra("SEGMENT_ID",""+mSegmentDocBean.getSegment_id())
                            .putExtra("IS_VEHCILE", "" + isvehicle)
                    .putExtra("NUMBER", "" + mSegmentDocBean.getDocument_list().get(finalI).getDocument_number_required())
                    .putExtra("TYPE","2"));

                }
            });

        }

    }

}
