/*
 * An observable holder for the floating banner's visibility and its live class banner entity. Each
 * setter stores the new value and then notifies data-binding observers with that property's id, so
 * the bound views refresh.
 */
package com.garsavex.parentapp.dashboard.ui.uimodel;

import androidx.databinding.BaseObservable;

import com.garsavex.parentapp.home.domain.entity.LiveClassBannerEntity;

public final class FloatingBannerBindingModel extends BaseObservable {

  private boolean floatingBannerVisible;
  private LiveClassBannerEntity liveClassBannerEntity;

  public final boolean getFloatingBannerVisible() {
    return floatingBannerVisible;
  }

  public final void setFloatingBannerVisible(final boolean bannerVisible) {
    floatingBannerVisible = bannerVisible;
    notifyPropertyChanged(52);
  }

  public final LiveClassBannerEntity getLiveClassBannerEntity() {
    return liveClassBannerEntity;
  }

  public final void setLiveClassBannerEntity(final LiveClassBannerEntity liveClassBannerEntity) {
    this.liveClassBannerEntity = liveClassBannerEntity;
    notifyPropertyChanged(85);
  }
}
