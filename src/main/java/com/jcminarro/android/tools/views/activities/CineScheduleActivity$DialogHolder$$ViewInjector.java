/*
 * Fills a CineScheduleActivity.DialogHolder with the text views of the cinema info dialog, looking
 * each up in the given source view, and nulls them again in reset. Every lookup is required, so
 * the dialog layout must contain all eighteen ids or inject fails. The address view also gets a
 * click listener that forwards to the holder's onAddressClick.
 */
package com.jcminarro.android.tools.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcminarro.android.tools.R;

public class CineScheduleActivity$DialogHolder$$ViewInjector {
  /**
   * Here source is the dialog's custom view passed from showCineInfo, so ids resolve within that
   * view; the dialog's tv_address view is a different view from the activity's field bound under
   * the same id.
   */
  public static void inject(ButterKnife.Finder finder, final CineScheduleActivity.DialogHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_label_address, "field 'tvLabelAddress'");
    target.tvLabelAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onAddressClick'");
    target.tvAddress = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // The clicked view is passed on, but onAddressClick ignores it and opens the map from
          // the activity's stored geo URI, doing nothing while that URI is null or empty.
          target.onAddressClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_label_phone, "field 'tvLabelPhone'");
    target.tvLabelPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_label_promotion, "field 'tvLabelPromotion'");
    target.tvLabelPromotion = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_promotion, "field 'tvPromotion'");
    target.tvPromotion = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_label_pdia_espectador, "field 'tvLabelPDiaEspectador'");
    target.tvLabelPDiaEspectador = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pdia_espectador, "field 'tvPDiaEspectador'");
    target.tvPDiaEspectador = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_label_pmatinal, "field 'tvLabelPMatinal'");
    target.tvLabelPMatinal = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pmatinal, "field 'tvPMatinal'");
    target.tvPMatinal = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_label_pweekend, "field 'tvLabelPWeekend'");
    target.tvLabelPWeekend = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pweekend, "field 'tvPWeekend'");
    target.tvPWeekend = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_label_psesion_golfa, "field 'tvLabelPSesionGolfa'");
    target.tvLabelPSesionGolfa = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_psesion_golfa, "field 'tvPSesionGolfa'");
    target.tvPSesionGolfa = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_label_pnormal, "field 'tvLabelPNormal'");
    target.tvLabelPNormal = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pnormal, "field 'tvPNormal'");
    target.tvPNormal = (TextView) view;
    // The room-count value view is bound before its label, the reverse of the other pairs; each
    // lookup is independent, so the order has no effect.
    view = finder.findRequiredView(source, R.id.tv_nsalas, "field 'tvNSalas'");
    target.tvNSalas = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_label_nsalas, "field 'tvLabelNSalas'");
    target.tvLabelNSalas = (TextView) view;
  }

  /**
   * Only the holder's fields are nulled; the click listener set on the address view stays attached
   * to that view.
   */
  public static void reset(CineScheduleActivity.DialogHolder target) {
    target.tvLabelAddress = null;
    target.tvAddress = null;
    target.tvLabelPhone = null;
    target.tvPhone = null;
    target.tvLabelPromotion = null;
    target.tvPromotion = null;
    target.tvLabelPDiaEspectador = null;
    target.tvPDiaEspectador = null;
    target.tvLabelPMatinal = null;
    target.tvPMatinal = null;
    target.tvLabelPWeekend = null;
    target.tvPWeekend = null;
    target.tvLabelPSesionGolfa = null;
    target.tvPSesionGolfa = null;
    target.tvLabelPNormal = null;
    target.tvPNormal = null;
    target.tvNSalas = null;
    target.tvLabelNSalas = null;
  }
}
