/*
 * Posted by MapLocationButtonListener to flip the my-location display of a CListGMapView. Turning
 * it off disables the map's location layer and compass, sets the locate_off background and clears
 * the flag. Turning it on does the reverse. If location is then off, it opens the location source
 * settings; otherwise, when the location client is connected and has a last location, it animates
 * the camera there at zoom 14.
 */
package unnamed;

import android.content.Intent;
import android.location.Location;
import android.provider.Settings;

import cn.zhui.client2672211.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class LocationToggleTask implements Runnable
{
  private MapLocationButtonListener listener;

  LocationToggleTask(MapLocationButtonListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    Intent intent;
    if (CListGMapView.isMyLocationOn(this.listener.view))
    {
      CListGMapView.getMap(this.listener.view).setMyLocationEnabled(false);
      CListGMapView.getLocationButton(this.listener.view).setBackgroundResource(R.drawable.locate_off);
      CListGMapView.getMap(this.listener.view).getUiSettings().setCompassEnabled(false);
      CListGMapView.setMyLocationOn(this.listener.view, false);
      return;
    }

    CListGMapView.getMap(this.listener.view).setMyLocationEnabled(true);
    CListGMapView.getLocationButton(this.listener.view).setBackgroundResource(R.drawable.locate_on);
    CListGMapView.getMap(this.listener.view).getUiSettings().setCompassEnabled(true);
    CListGMapView.setMyLocationOn(this.listener.view, true);
    // location services are off: let the user turn them on
    if (!CListGMapView.isLocationEnabled(this.listener.view))
    {
      intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
      this.listener.view.startActivity(intent);
      return;
    }

    // Without a client or a connection, the location layer stays on but the camera is not moved.
    if ((CListGMapView.getLocationClient(this.listener.view) == null) || (!CListGMapView.getLocationClient(this.listener.view).isConnected()))
      return;
    Location location = CListGMapView.getLocationClient(this.listener.view).getLastLocation();
    // getLastLocation can return null when no fix is known yet, and then the camera stays where it
    // is.
    if (location == null)
      return;
    CListGMapView.getMap(this.listener.view).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 14.0F));
  }
}
