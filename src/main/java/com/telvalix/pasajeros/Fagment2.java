/*
 * Shows the signed-in user's stored details and photo on a pager page. Values come from Main.prefs
 * and are copied into the EditTexts each time the page becomes visible, not when the view is
 * created. The photo is kept in preferences as a hexadecimal string. cargarFoto decodes it off the
 * main thread and sets it on the ImageView in onPostExecute.
 */
package com.telvalix.pasajeros;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;

public class Fagment2 extends Fragment{
	EditText txt_nombreConductor,txt_cedulaConductor;
	ImageView img;
	EditText txt_direccionConductor,txt_telefonoConductor;
	EditText txt_movilConductor,txt_placaConductor;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		if (container == null) {
			// We have different layouts, and in one of them this
			// fragment's containing frame doesn't exist.  The fragment
			// may still be created from its saved state, but there is
			// no reason to try to create its view hierarchy because it
			// won't be displayed.  Note this is not needed -- we could
			// just run the code below, where we would create and return
			// the view hierarchy; it would just never be used.
			return null;
		}
		   super.onCreate(savedInstanceState);

	        // setOnPageChangeListener replaces any listener already on Main.pager, and every
	        // callback here is empty.
	        Main.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				
				@Override
				public void onPageSelected(int arg0) {
				}
				
				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
				}
				
				@Override
				public void onPageScrollStateChanged(int arg0) {
				}
			});
		
		return inflater.inflate(R.layout.frag2, container, false);
	}
	 @Override
     public void setUserVisibleHint(boolean isVisibleToUser)
     {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before the view exists, so the getView() check keeps
        // the lookups off a null view; the fields are refilled on every show.
        if (isVisibleToUser && getView() != null) {
           txt_nombreConductor=(EditText) getView().findViewById(R.id.txt_nombreConductor);
           txt_cedulaConductor=(EditText) getView().findViewById(R.id.txt_cedulaConductor);
           txt_direccionConductor=(EditText) getView().findViewById(R.id.txt_direccionConductor);
           txt_telefonoConductor=(EditText) getView().findViewById(R.id.txt_telefonoConductor);
           txt_movilConductor=(EditText) getView().findViewById(R.id.txt_movilConductor);
           txt_placaConductor=(EditText) getView().findViewById(R.id.txt_placaConductor);
           
           // Missing keys give empty text; only the name is upper-cased.
           txt_nombreConductor.setText(Main.prefs.getString("nombre", "").toUpperCase());
           txt_cedulaConductor.setText(Main.prefs.getString("usuario", ""));
           txt_direccionConductor.setText(Main.prefs.getString("direccion", ""));
           txt_telefonoConductor.setText(Main.prefs.getString("celular", ""));
           txt_movilConductor.setText(Main.prefs.getString("movil", ""));
           txt_placaConductor.setText(Main.prefs.getString("placa", ""));
           
          // img is assigned inside cargarFoto, so the photo is decoded only on the first visible
          // pass.
          if(img==null)
        	  new cargarFoto().execute();
        }
    }
	 // Decodifica la foto guardada en hexadecimal y la muestra en el ImageView
	 private class cargarFoto extends AsyncTask<String, Integer, Bitmap> {
			@Override
			protected Bitmap doInBackground(String... params) {
				
				String hex=Main.prefs.getString("foto", "");
				String convString;
				// An optional 0x prefix is stripped, so 0x1A2B and 1A2B both give the bytes 0x1A
				// and 0x2B.
				if(hex.length() > 1 &&  hex.startsWith("0x")) {
					convString = hex.substring(2);
				} 
				else {
					convString = hex;
				}
				// Two hex digits make one byte, so the array is half the string length and the
				// pair at index i lands at i/2; an empty string gives an empty array.
				byte[] byteArray = new byte[convString.length() / 2];
				for(int i = 0; i < convString.length(); i = i+2) {
				    byte b = (byte)(Integer.parseInt(convString.substring(i, i+2), 16) & 0xff);
				    byteArray[i/2] = b;
				}
				ByteArrayInputStream imageStream = new ByteArrayInputStream(byteArray);
				// BitmapFactory returns null for bytes it cannot decode, and that null is passed
				// on to setImageBitmap.
				Bitmap theImage = BitmapFactory.decodeStream(imageStream);
				
				img=(ImageView) getView().findViewById(R.id.imageView1);
				return theImage;
		
				
			
			}
			
			@Override
			protected void onPostExecute(Bitmap result) {
				super.onPostExecute(result);
				// onPostExecute runs on the UI thread, where the ImageView may be changed.
				img.setImageBitmap(result);
			}
			
		}
} //Fin clase
