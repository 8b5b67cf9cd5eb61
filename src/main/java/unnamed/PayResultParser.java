package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * An Alipay answer ("resultStatus={..};memo={..};result={..}"). a(key) checks the signature of the
 * result's content with the RSA public key: 1 when it is signed and does not verify, else 0.
 */
public final class PayResultParser {
	private final String result;

	public PayResultParser(String answer) {
		int start = answer.indexOf("result={");
		result = start < 0 ? "" : answer.substring(start + 8, answer.lastIndexOf("}"));
	}

	public int a(String publicKey) {
		int at = result.indexOf("&sign_type=");
		if (at < 0) {
			return 0;
		}
		String content = result.substring(0, at);
		String sign = result.substring(result.indexOf("&sign=\"") + 7, result.lastIndexOf("\""));
		try {
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initVerify(key);
			signature.update(content.getBytes("UTF-8"));
			return signature.verify(Base64.decode(sign, Base64.DEFAULT)) ? 0 : 1;
		} catch (Exception e) {
			return 1;
		}
	}
}
