/*
 * Renders a home-video screen as an asynchronous Epoxy list with an optional title row, then a
 * "Next" label with one row per upcoming video, then a "Previous" label with one row per earlier
 * video. The title, next and prev values live in observable delegates. Every assignment through a
 * setter calls requestModelBuild, so callers only assign new data and the list rebuilds itself.
 * Each video row is handed the same callbacks object, which receives its taps.
 */
package com.teldenix.thinkspace.fragments.navigation.homevideos;

import com.airbnb.epoxy.AsyncEpoxyController;
import com.teldenix.thinkspace.model.home.HomeApi;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class HomeVideoController extends AsyncEpoxyController {
   /**
    * Callbacks shared by every video row; it must be non-null at construction.
    */
   private final HomeVideoController.HomeVideoCallbacks listener;
   private final ReadWriteProperty title$delegate;
   private final ReadWriteProperty next$delegate;
   private final ReadWriteProperty prev$delegate;
   // Property references handed to the delegates on every get and set.
   public static final KProperty<Object>[] $$delegatedProperties;

   static {
      // Array order matters: index 0 is title, 1 is next and 2 is prev, and the getters and
      // setters below look up the delegates by these positions.
      KProperty[] properties = new KProperty[]{new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeVideoController.class), "title", "getTitle()Lcom/teldenix/thinkspace/model/home/HomeApi$VideoHome;"), new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeVideoController.class), "next", "getNext()Ljava/util/List;"), new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeVideoController.class), "prev", "getPrev()Ljava/util/List;")};
      $$delegatedProperties = properties;
   }

   public HomeVideoController(HomeVideoController.HomeVideoCallbacks listener) {
      super();
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
      // The title starts null, so buildModels shows no title row until setTitle supplies a value.
      this.title$delegate = new ObservableProperty((HomeApi.VideoHome)null) {
         protected void afterChange(KProperty property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            HomeApi.VideoHome newTitle = (HomeApi.VideoHome)newValue;
            HomeApi.VideoHome oldTitle = (HomeApi.VideoHome)oldValue;
            // With no beforeChange veto, any set schedules a rebuild, even with an equal value;
            // Epoxy's diffing then decides which rows actually change.
            HomeVideoController.this.requestModelBuild();
         }
      };
      // Both lists start empty, so until data arrives neither label nor any video row is built.
      List empty = EmptyList.INSTANCE;
      this.next$delegate = new ObservableProperty(empty) {
         protected void afterChange(KProperty property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            List newList = (List)newValue;
            List oldList = (List)oldValue;
            HomeVideoController.this.requestModelBuild();
         }
      };
      empty = EmptyList.INSTANCE;
      this.prev$delegate = new ObservableProperty(empty) {
         protected void afterChange(KProperty property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            List newList = (List)newValue;
            List oldList = (List)oldValue;
            HomeVideoController.this.requestModelBuild();
         }
      };
   }

   /**
    * Reads the current property values on each build; the fixed string ids keep the title and the
    * two labels stable across rebuilds so Epoxy can diff them. For example, with a title set, two
    * next videos and an empty prev, the list holds the title, "Next" and two video rows, with
    * nothing for Previous.
    */
   @Override
   public void buildModels() {
      (new VideoTitleViewEpoxyModel_()).id("HOME_VIDEO_TITLE_ID").title(this.getTitle()).addIf(this.getTitle() != null, this);
      (new LabelVideoEpoxyModel_()).id("LABEL_VIDEO_NEXT").label("Next").addIf(this.getNext().isEmpty() ^ true, this);
      // Video rows follow list order, and each is keyed by its video's id and carries the item and
      // the shared listener.
      Iterable videos = this.getNext();
      Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(videos, 10));
      Iterator iterator = videos.iterator();

      while(iterator.hasNext()) {
         HomeApi.VideoHome video = (HomeApi.VideoHome)iterator.next();
         (new VideoNextViewEpoxy_()).id(video.getId()).item(video).callBack(this.listener).addTo(this);
         results.add(Unit.INSTANCE);
      }

      (new LabelVideoEpoxyModel_()).id("LABEL_VIDEO_PREV").label("Previous").addIf(this.getPrev().isEmpty() ^ true, this);
      // The same pass for previous videos, appended after the Previous label so they appear below
      // the next ones.
      videos = this.getPrev();
      results = new ArrayList(CollectionsKt.collectionSizeOrDefault(videos, 10));
      iterator = videos.iterator();

      while(iterator.hasNext()) {
         HomeApi.VideoHome video = (HomeApi.VideoHome)iterator.next();
         (new VideoNextViewEpoxy_()).id(video.getId()).item(video).callBack(this.listener).addTo(this);
         results.add(Unit.INSTANCE);
      }

   }

   public final List<HomeApi.VideoHome> getNext() {
      return (List)this.next$delegate.getValue(this, $$delegatedProperties[1]);
   }

   public final List<HomeApi.VideoHome> getPrev() {
      return (List)this.prev$delegate.getValue(this, $$delegatedProperties[2]);
   }

   public final HomeApi.VideoHome getTitle() {
      return (HomeApi.VideoHome)this.title$delegate.getValue(this, $$delegatedProperties[0]);
   }

   /**
    * Epoxy reports problems it recovered from here; this override only null-checks them, so
    * nothing is logged or rethrown.
    */
   @Override
   public void onExceptionSwallowed(RuntimeException exception) {
      Intrinsics.checkNotNullParameter(exception, "exception");
   }

   /**
    * Null is rejected; an empty list hides the Next label and rows on the next build.
    */
   public final void setNext(List<HomeApi.VideoHome> list) {
      Intrinsics.checkNotNullParameter(list, "<set-?>");
      this.next$delegate.setValue(this, $$delegatedProperties[1], list);
   }

   public final void setPrev(List<HomeApi.VideoHome> list) {
      Intrinsics.checkNotNullParameter(list, "<set-?>");
      this.prev$delegate.setValue(this, $$delegatedProperties[2], list);
   }

   /**
    * Null is allowed here and removes the title row.
    */
   public final void setTitle(HomeApi.VideoHome title) {
      this.title$delegate.setValue(this, $$delegatedProperties[0], title);
   }

   /**
    * The controller passes this unchanged to each video row's callBack.
    */
   public interface HomeVideoCallbacks {
      void onVideoClick(HomeApi.VideoHome video);
   }
}
