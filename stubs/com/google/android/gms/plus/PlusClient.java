// Stand-in for Google Play services' Plus client: it signs in nowhere and logs each connect and disconnect.
package com.google.android.gms.plus;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesClient;

public class PlusClient
{
	public void connect()
	{
		Log.i("PlusClient", "connect");
	}

	public void disconnect()
	{
		Log.i("PlusClient", "disconnect");
	}

	public static class Builder
	{
		public Builder(Context context, GooglePlayServicesClient.ConnectionCallbacks callbacks,
				GooglePlayServicesClient.OnConnectionFailedListener listener)
		{
		}

		public Builder clearScopes()
		{
			return this;
		}

		public PlusClient build()
		{
			return new PlusClient();
		}
	}
}
