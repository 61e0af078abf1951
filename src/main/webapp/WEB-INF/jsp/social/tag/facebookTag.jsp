<%-- Tag de contenu Facebook : les posts de "facebookListe", ou l'erreur "facebookException" (InterpreteurFacebookTag) --%>
<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" session="false" import="java.util.List,com.univ.utils.ContexteUniv,com.univ.utils.ContexteUtil,fr.ixtevo.web.projets.extensions.social.bean.FacebookFeedBean,fr.ixtevo.web.projets.extensions.social.util.FacebookUtil,fr.ixtevo.web.projets.extensions.social.util.SocialUtil,org.apache.commons.lang3.StringEscapeUtils" %>
<%@ taglib prefix="social" uri="http://www.ixtevo.fr/social" %>
<%
    ContexteUniv ctx = ContexteUtil.getContexteUniv();
    Exception erreur = (Exception) ctx.getData("facebookException");
    @SuppressWarnings("unchecked")
    List<FacebookFeedBean> posts = (List<FacebookFeedBean>) ctx.getData("facebookListe");
%>
<div class="social-tag social-facebook">
<% if (erreur != null) { %>
    <p class="social-erreur"><social:message key="SOCIAL.ERREUR"><social:param value="<%= StringEscapeUtils.escapeHtml4(erreur.getMessage()) %>"/></social:message></p>
<% } else if (posts != null && posts.isEmpty()) { %>
    <p class="social-vide"><social:message key="SOCIAL.FACEBOOK.AUCUN"/></p>
<% } else if (posts != null) { %>
    <ul>
    <% for (FacebookFeedBean post : posts) { %>
        <li class="social-item">
            <p><%= post.getMessage() != null ? FacebookUtil.toHtml(post) : StringEscapeUtils.escapeHtml4(post.getStory()) %></p>
            <p class="social-meta"><%= post.getUser() != null ? StringEscapeUtils.escapeHtml4(post.getUser().getName()) : "" %> · <%= SocialUtil.getDatePost(post) %></p>
        </li>
    <% } %>
    </ul>
<% } %>
</div>
