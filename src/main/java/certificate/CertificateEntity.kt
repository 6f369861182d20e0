package certificate

import androidx.annotation.Keep

/**
 * A course's certificate link.
 */
@Keep
data class CertificateEntity(
    val url: String
)
