package com.tallavik.a.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TokenResponse {
	@JsonProperty("access_token")
	public String accessToken;
	
	@JsonProperty("token_type")
	public String tokenType = "";
	
	@JsonProperty("refresh_token")
	public String refreshToken = "";
	
	@JsonProperty("expires_in")
	public long expiresIn;
	
	@JsonProperty("scope")
	public String scope = "";
}
