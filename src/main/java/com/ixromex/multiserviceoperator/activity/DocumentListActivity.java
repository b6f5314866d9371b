/*
 * Lists documents for a driver or a vehicle. onCreate reads the Intent extras, fetchDocuments
 * posts them to the DocumentList endpoint with this activity as listener, and onResultOne rebuilds
 * the list from the answer. A failed answer or an unparsable body shows an error whose OK closes
 * the screen. A network error offers a retry that calls fetchDocuments again. The static segment
 * id list is emptied each time onCreate runs.
 */
package com.ixromex.multiserviceoperator.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.holders.douments.HolderHandyManDocuments;
import com.ixromex.multiserviceoperator.holders.douments.HolderPersonalDocument;
import com.ixromex.multiserviceoperator.holders.douments.HolderPersonalTemporaryDocument;
import com.ixromex.multiserviceoperator.models.ModelDocumentsList;
import com.mindorks.placeholderview.PlaceHolderView;

import java.util.ArrayList;
import java.util.HashMap;

import com.androidnetworking.error.ANError;

/** The driver's personal documents, or a vehicle's (DOCUMENT_FOR "VEHICLE"), with its segments. */
public class DocumentListActivity extends BaseActivity implements OnApiCallListeners {
    /** Segment ids whose check box is ticked on this screen. */
    public static ArrayList<String> handuManSegmentsIds = new ArrayList<>();

    private PlaceHolderView documentList;
    private String driverId, documentFor, driverVehicleId, isvehicle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_list);
        documentList = findViewById(R.id.document_list);
        // The list is static, so it is shared by every instance of this screen; clearing it here
        // keeps ids from an earlier visit from carrying over.
        handuManSegmentsIds.clear();
        driverId = getIntent().getStringExtra("DRIVER_ID");
        documentFor = getIntent().getStringExtra("DOCUMENT_FOR");
        driverVehicleId = getIntent().getStringExtra("DRIVER_VEHICLE_ID");
        isvehicle = getIntent().getStringExtra("IS_VEHCILE");
        fetchDocuments();
    }

    public void fetchDocuments() {
        HashMap<String, String> params = new HashMap<>();
        // A missing DOCUMENT_FOR extra is sent as the text "null". A missing vehicle id is sent as
        // an empty string, which is what happens when MainActivity's documents button opens this
        // screen.
        params.put("document_for", "" + documentFor);
        params.put("driver_vehicle_id", driverVehicleId == null ? "" : driverVehicleId);
        getApiManager().postRequest(EndPoints.DocumentList, this, params);
    }

    @Override
    public void onProgress(String tag, String isProgress) {
    }

    @Override
    public void onResultOne(String tag, String response) {
        ModelDocumentsList.DataBean data = MainApplication.getgson().fromJson(response, ModelDocumentsList.class).getData();
        // Clearing first keeps a reload after a retry from stacking a second copy of the rows.
        documentList.removeAllViews();
        for (ModelDocumentsList.DataBean.PersonalDocBean doc : data.getPersonal_doc()) {
            documentList.addView(new HolderPersonalDocument(this, doc, driverId, isvehicle));
            // A personal document with a non-null, non-empty temporary file gets a second row
            // right after its own. For example, two personal documents, one of them with a
            // temporary file, give three rows before the segment rows.
            if (!TextUtils.isEmpty(doc.getTemp_document_file())) {
                documentList.addView(new HolderPersonalTemporaryDocument(this, doc, driverId, isvehicle));
            }
        }
        for (ModelDocumentsList.DataBean.SegmentDocBean segment : data.getSegment_doc()) {
            documentList.addView(new HolderHandyManDocuments(this, segment, driverId, isvehicle));
        }
    }

    @Override
    public void onResultZero(String tag, String message) {
        showErrorDialog(message, this::finish);
    }

    @Override
    public void onError(String tag, ANError error) {
        showNoInternetDialog(this::fetchDocuments);
    }

    @Override
    public void onApiParseException(String tag, String message) {
        showErrorDialog(message, this::finish);
    }
}
