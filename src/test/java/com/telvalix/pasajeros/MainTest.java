package com.telvalix.pasajeros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void abreElPaginadorDeDosPaginas() {
		RuntimeEnvironment.getApplication().getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE)
				.edit().putString("usuario", "1010").commit();
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		PaginasAdapter paginas = (PaginasAdapter) pager.getAdapter();
		assertEquals(2, paginas.getCount());
		assertEquals(1, pager.getCurrentItem());
		assertTrue(paginas.getItem(0) instanceof Fagment2);
		assertTrue(paginas.getItem(1) instanceof Fagment1);
	}

	@Test
	public void sinSesionVuelveAlIngreso() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		Intent siguiente = shadowOf(main).getNextStartedActivity();
		assertEquals(Login.class.getName(), siguiente.getComponent().getClassName());
		assertTrue(main.isFinishing());
	}
}
