/*
 * Connects HolderPersonalDocument to the placeholder view library's directional swipe card stack.
 * It inflates personal_document_item_holder, copies the layout's child views into the holder's
 * public fields, and fills them through setdataAccordingly. Taps are forwarded to the holder's two
 * navigation methods. bindViews stores the views that resolveView later reads, and bindClick
 * registers listeners that call back into the same holder. Every swipe, touch and direction hook
 * is empty, so swiping a card changes nothing in the holder, and unbind drops the holder's views,
 * data and context and detaches it.
 */
package com.ixromex.multiserviceoperator.holders.douments;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.SwipeDirectionalView.SwipeDirectionalOption;
import com.mindorks.placeholderview.SwipeDirectionalViewBinder;
import com.mindorks.placeholderview.SwipePlaceHolderView.FrameView;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class HolderPersonalDocument$DirectionalViewBinder extends SwipeDirectionalViewBinder<HolderPersonalDocument, FrameView, SwipeDirectionalOption, SwipeDecor> {

    /**
     * The layout id must be the one containing every id that bindViews and bindClick look up.
     */
    public HolderPersonalDocument$DirectionalViewBinder(HolderPersonalDocument resolver) {
        super(resolver, R.layout.personal_document_item_holder, false);
    }

    /**
     * All text, image and visibility work is left to the holder, which reads the five view fields
     * stored by bindViews.
     */
    @Override
    public void resolveView(final HolderPersonalDocument resolver) {
        resolver.setdataAccordingly();
    }

    /**
     * Every id must exist in personal_document_item_holder, and each field's type must match that
     * widget's type. A missing id leaves its field null, and setdataAccordingly then throws.
     */
    @Override
    public void bindViews(final HolderPersonalDocument resolver, FrameView view) {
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
    public void bindClick(final HolderPersonalDocument resolver, FrameView view) {
        // findViewById returns null when root or upload_new_btn is missing from the layout, and
        // setOnClickListener then throws while binding. Each listener keeps the resolver captured
        // here.
        view.findViewById(R.id.root).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View targetView) {
                resolver.gotToAnotherActivity();
            }
        });
        // Unlike a tap on root, which the holder may turn into a toast, this button always opens
        // the viewer, whatever the document's status.
        view.findViewById(R.id.upload_new_btn).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View targetView) {
                resolver.goToUploaderActivty();
            }
        });
    }

    @Override
    public void bindLongClick(final HolderPersonalDocument resolver, FrameView view) {
        // Nothing to bind.
    }

    @Override
    public void bindViewPosition(final HolderPersonalDocument resolver,
                                 int position) {
        // Nothing to bind.
    }

    /**
     * Swipe in and swipe out, plain or directional, leave the holder untouched; the direction
     * argument is never read.
     */
    @Override
    public void bindSwipeIn(final HolderPersonalDocument resolver) {
    }

    @Override
    public void bindSwipeInState() {
        // Nothing to bind.
    }

    @Override
    public void bindSwipeInDirectional(SwipeDirection swipeDirection) {
        // Nothing to bind.
    }

    @Override
    public void bindSwipeOut(final HolderPersonalDocument resolver) {
    }

    @Override
    public void bindSwipeOutState() {
        // Nothing to bind.
    }

    @Override
    public void bindSwipeOutDirectional(SwipeDirection swipeDirection) {
        // Nothing to bind.
    }

    @Override
    public void bindSwipeHead(final HolderPersonalDocument resolver) {
        // Nothing to bind.
    }

    @Override
    public void bindSwipeView(FrameView view) {
        // Nothing to bind.
    }

    @Override
    public void bindSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent) {
        // Nothing to bind.
    }

    @Override
    public void bindSwipeCancelState() {
        // Nothing to bind.
    }

    @Override
    public void bindSwipingDirection(SwipeDirection swipeDirection) {
        // Nothing to bind.
    }

    @Override
    public void unbind() {
        final HolderPersonalDocument resolver = getResolver();
        // Nothing is cleared unless a resolver is still attached and isNullable() reports true;
        // otherwise the holder keeps its views and data.
        if(resolver != null && isNullable()) {
            resolver.documentName = null;
            resolver.documentStatus = null;
            resolver.document_expiry_date_text = null;
            resolver.documentImage = null;
            resolver.temo_doc_layout = null;
            // The bean, context, DriverId and isvehicle are cleared along with the views, so
            // everything the holder got from its constructor is released here.
            resolver.personalDocBean = null;
            resolver.context = null;
            resolver.DriverId = null;
            resolver.isvehicle = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }
}
