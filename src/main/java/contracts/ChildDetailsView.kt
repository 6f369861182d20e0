package contracts

import com.garsavex.parentapp.childdetails.models.ChildDetailsSubmitResponse
import com.garsavex.parentapp.model.LeadApiResponse

/**
 * The add-students screen as ChildDetailsPresenter reports to it: the server's answer to the
 * submitted students, or a request that got no answer.
 */
interface ChildDetailsView {
    fun onSubmitResponse(res: LeadApiResponse<ChildDetailsSubmitResponse>?)
    fun onError()
}
