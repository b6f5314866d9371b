/*
 * Binds HolderPersonalDocument to a plain, non-swipe item. The views of
 * personal_document_item_holder go into the holder's fields, and setdataAccordingly fills them.
 * Taps on root and upload_new_btn call the holder's navigation methods, and unbind clears the
 * holder and detaches it.
 */
package com.ixromex.multiserviceoperator.holders.douments;

import android.view.View;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.ViewBinder;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class HolderPersonalDocument$ViewBinder extends ViewBinder<HolderPersonalDocument, View> {

    public HolderPersonalDocument$ViewBinder(HolderPersonalDocument resolver) {
        super(resolver, R.layout.personal_document_item_holder, false);
    }

    @Override
    public void resolveView(final HolderPersonalDocument resolver) {
        // setdataAccordingly reads all five view fields set in bindViews, so it throws if any of
        // them is still null.
        resolver.setdataAccordingly();
    }

    /**
     * Each id must exist in personal_document_item_holder with the widget type of its field.
     */
    @Override
    public void bindViews(final HolderPersonalDocument resolver, View view) {
        resolver.documentName = view.findViewById(R.id.document_name);
        resolver.documentStatus = view.findViewById(R.id.document_status);
        resolver.document_expiry_date_text = view.findViewById(R.id.document_expiry_date_text);
        resolver.documentImage = view.findViewById(R.id.document_image);
        resolver.temo_doc_layout = view.findViewById(R.id.temo_doc_layout);
    }

    @Override
    public void recycleView() {
    }

    @Override
    public void bindClick(final HolderPersonalDocument resolver, View view) {
        // If root or upload_new_btn is absent, findViewById returns null and setOnClickListener
        // throws while binding, not at tap time.
        view.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View targetView) {
                resolver.gotToAnotherActivity();
            }
        });
        view.findViewById(R.id.upload_new_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View targetView) {
                resolver.goToUploaderActivty();
            }
        });
    }

    @Override
    public void bindLongClick(final HolderPersonalDocument resolver, View view) {
        // Nothing to bind.
    }

    @Override
    public void bindViewPosition(final HolderPersonalDocument resolver,
                                 int position) {
        // Nothing to bind.
    }

    @Override
    public void unbind() {
        final HolderPersonalDocument resolver = getResolver();
        // Only clears when a resolver is attached and isNullable() is true; the bean, context,
        // DriverId and isvehicle go with the views.
        if(resolver != null && isNullable()) {
            resolver.documentName = null;
            resolver.documentStatus = null;
            resolver.document_expiry_date_text = null;
            resolver.documentImage = null;
            resolver.temo_doc_layout = null;
            resolver.personalDocBean = null;
            resolver.context = null;
            resolver.DriverId = null;
            resolver.isvehicle = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }
}
