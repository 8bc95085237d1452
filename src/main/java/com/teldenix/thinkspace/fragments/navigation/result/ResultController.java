/*
 * Builds the Epoxy list for the result screen: an optional exam-name label followed by one card
 * per result item. Both inputs live in observable delegates, so a setter only stores the value and
 * the delegate calls requestModelBuild; AsyncEpoxyController then reruns buildModels.
 * $$delegatedProperties gives each delegate its property reference: index 0 is examName and index
 * 1 is itemList, and every getter and setter must use the matching index.
 */
package com.teldenix.thinkspace.fragments.navigation.result;

import com.airbnb.epoxy.AsyncEpoxyController;
import com.teldenix.thinkspace.model.results.ViewResult;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import java.util.List;

public final class ResultController extends AsyncEpoxyController {

    public interface ResultCallbacks {
    }

    private final ResultCallbacks listener;

    public ResultController(ResultCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public void buildModels() {
        // The label model is always created, but addIf adds it only when the exam name is
        // non-null.
        LabelResultEpoxyModel_ result_exam_name1 = new LabelResultEpoxyModel_()
                .id("RESULT_EXAM_NAME").label(getExamName());
        result_exam_name1.addIf(getExamName() != null, this);

        for (ViewResult.ResultItem  item : getItemList()) {
            // The id joins a prefix and the header. For example, header "Score" gives
            // "RESULT_ITEMScore", which lets Epoxy match a card across rebuilds.
            new ResultItemEpoxy_()
                    .id("RESULT_ITEM" + item.getHeader())
                    .item(item)
                    .addTo(this);
        }
    }

    // Setting either property triggers a model rebuild.
    private  final ReadWriteProperty examNameDelegate =
            new ExamNameObservable(null, null, this);

    /**
     * Starts as an empty list, so no cards are added until setItemList is called.
     */
    private final ReadWriteProperty itemListDelegate =
            new ItemListObservable(EmptyList.INSTANCE, EmptyList.INSTANCE, this);

    public static final KProperty<Object>[] $$delegatedProperties;
    static {
        KProperty[] kPropertyArr = new KProperty[2];
        MutablePropertyReference1Impl mutablePropertyReference1Impl = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ResultController.class), "examName", "getExamName()Ljava/lang/String;");
        kPropertyArr[0] = Reflection.mutableProperty1(mutablePropertyReference1Impl);
        MutablePropertyReference1Impl mutablePropertyReference1Impl2 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ResultController.class), "itemList", "getItemList()Ljava/util/List;");
        kPropertyArr[1] = Reflection.mutableProperty1(mutablePropertyReference1Impl2);
        $$delegatedProperties = kPropertyArr;
    }

    public final String getExamName() {
        return (String) this.examNameDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final List<ViewResult.ResultItem> getItemList() {
        return (List) this.itemListDelegate.getValue(this, $$delegatedProperties[1]);
    }

    public final void setExamName(String str) {
        this.examNameDelegate.setValue(this, $$delegatedProperties[0], str);
    }

    public final void setItemList( List<ViewResult.ResultItem> list) {
        // A null list is rejected here, while setExamName accepts null.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.itemListDelegate.setValue(this, $$delegatedProperties[1], list);
    }
}
