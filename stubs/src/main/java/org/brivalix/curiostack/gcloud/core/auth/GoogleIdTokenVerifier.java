// Stand-in for Google's sign-in service client (not rebuilt here): verifies Google ID tokens.
package org.brivalix.curiostack.gcloud.core.auth;

/** Verifies Google ID tokens. */
public class GoogleIdTokenVerifier {}
