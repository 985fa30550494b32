/*
 * Handles remote "SCORE" commands. A request payload is parsed with Gson, and a valid one leads to
 * collecting security and privacy scores, posting them encrypted to the update-score endpoint and
 * reporting SUCCESS or FAILED through RdmController. processScoreCommand returns the parsed
 * CentralConsoleResponse, or null when the request body cannot be built or the reply is empty. The
 * other two handler methods return empty JSON objects.
 */
package com.bratavio.core;

import com.google.gson.Gson;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RdmScoreHandler implements CommandHandler
{
	@Override
	public JSONObject getUpdateAllDetails(){
		return new JSONObject();
	}

	@Override
	public JSONObject applySettings(JSONObject setting){
		return new JSONObject();
	}

	@Override
	public void processRequest(RdmRequest rdmRequest){
		if(Logger2.loggingEnabled){
			Logger2.logMessage("SCORE",1,"RDMScoreImpl : processMessage() "+rdmRequest);
		}
		// The payload goes through its string form so Gson can map it onto RequestPayload. A null
		// result, an empty token or any action other than SCORE is ignored without logging.
		RequestPayload request=new Gson().fromJson(
			rdmRequest.getPayload().toString(), RequestPayload.class);
		if(request!=null&&!StringUtils3.isEmpty(request.getRequestToken())&&"SCORE".equals(request.getAction()))
			this.handleScoreCommand(request,rdmRequest.getRequestId());
	}

	private final void handleScoreCommand(RequestPayload request,long timeStamp){
		if(Logger2.loggingEnabled)
			Logger2.logMessage("SCORE",1,"RDMScoreImpl : processScoreCommand()");
		String requestToken=request.getRequestToken();
		// The request id from processRequest is passed along as the timestamp used in the update
		// responses.
		this.processScoreCommand(requestToken,timeStamp);
	}

	private final Map<String,String>defaultHeaders(){
		// A new map is built on each call, so a caller may add to it without affecting later
		// requests.
		Map<String,String> headerMap=new HashMap<>();
		headerMap.put("User-Agent","Mozilla/5.0 ( compatible ) ");
		headerMap.put("Accept","application/json");
		headerMap.put("Content-Type","application/json");
		return headerMap;
	}

	public final CentralConsoleResponse processScoreCommand(String token,long timestamp){
		if(Logger2.loggingEnabled){
			Logger2.logMessage("SCORE",1,"RDMController: Processing score command : "+token);
		}
		// Stays null unless a non-empty reply is parsed, and that null is what callers see on most
		// failures.
		CentralConsoleResponse reportResponse=null;
		JSONObject scoreDataJson;
		String url;
		HttpCommunicationManager httpClient;
		try{
			ScoreParameterController controller=new ScoreParameterController();
			ScoreRequest scoreRequest=new ScoreRequest(token,controller.getSecurityScores(),
				controller.getPrivacyScores());
			String scoreData=new Gson().toJson(scoreRequest);
			scoreDataJson=new JSONObject(scoreData);
			url=RdmUtil.getProductName()+"rsvc/deviceapi/update-score/v1.0";
			if(Logger2.loggingEnabled){
				Logger2.logMessage("SCORE",1,"processScoreCommand  : url "+url);
				Logger2.logMessage("SCORE",1,"processScoreCommand  : request  "+scoreDataJson);
			}
			httpClient=new HttpCommunicationManager(true,120000,120000,1,
				HttpConstants.DEFAULT_USER_AGENT, HttpConstants.DEFAULT_ACCEPT,
				HttpConstants.DEFAULT_CONTENT_TYPE);
		}catch(JSONException ex){
			if(Logger2.loggingEnabled){
				Logger2.logWithThrowable("SCORE",5,
					"processScoreCommand: Error while processing score command",ex);
			}
			// Only JSON errors while building the request body end the method here. Other
			// exceptions from collecting scores or creating the client propagate to the caller.
			return null;
		}
		try{
			Map<String,String> headerMap=this.defaultHeaders();
			String scoreDataJsonString=scoreDataJson.toString();
			// The request body is encrypted, and the reply's "payLoad" field is decrypted with the
			// same PayloadCodec.
			String requestData=PayloadCodec.INSTANCE.encrypt(scoreDataJsonString);
			String response=httpClient.post(url,headerMap,requestData);
			// A null or empty reply skips parsing and sends no update response, so null is
			// returned.
			if(response!=null&&response.length()!=0){
				if(Logger2.loggingEnabled){
					Logger2.logMessage("SCORE",1,"processScoreCommand  : Response "+response);
				}
				JSONObject responseJson=new JSONObject(response);
				String payloadJsonString=responseJson.getString("payLoad");
				JSONObject payloadJson=new JSONObject(PayloadCodec.decrypt(payloadJsonString));
				reportResponse=new CentralConsoleResponse();
				if(Logger2.loggingEnabled){
					Logger2.logMessage("SCORE",1,"processScoreCommand  : Response "+reportResponse);
				}
				// Any STATUS other than "ERROR" (case-insensitive) counts as success. If STATUS is
				// absent, the getString below throws, so the returned CentralConsoleResponse carries
				// neither a status nor an error code.
				if(payloadJson.has(this.statusKey)
					&&!payloadJson.getString(this.statusKey).equalsIgnoreCase(this.errorKey)){
					reportResponse.setStatus(payloadJson.getString(this.statusKey));
					RdmController.sendUpdateResponse(timestamp,"application",
						token,"SUCCESS","SCORE",null,null);
				}else if(payloadJson.getString(this.statusKey).equalsIgnoreCase(this.errorKey)){
					String errorCode=payloadJson.getString(this.errorCodeKey);
					// A non-numeric ERRORCODE throws here and is caught below. The returned
					// response then carries no error code, and no FAILED report is sent.
					int errorCodeValue=Integer.parseInt(errorCode);
					reportResponse.setErrorCode(errorCodeValue);
					RdmController.sendUpdateResponse(timestamp,"application",
						token,"FAILED","SCORE",null,null);
				}
			}
		}catch(Exception ex){
			// Every failure in the send-and-parse phase is only printed, and whatever
			// reportResponse holds at that point is returned.
			ex.printStackTrace();
		}
		return reportResponse;
	}

	/**
	 * Keys and marker value read from the decrypted reply payload; the ERROR marker is compared
	 * case-insensitively.
	 */
	private final String errorCodeKey ="ERRORCODE";
	private final String statusKey="STATUS";
	private final String errorKey="ERROR";
}
