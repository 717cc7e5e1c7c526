// Stand-in for Google Play services: why a client failed to connect.
package com.google.android.gms.common;

public class ConnectionResult
{
}
